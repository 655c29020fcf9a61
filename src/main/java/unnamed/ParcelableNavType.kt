/*
 * A navigation argument type for a Class that must be Parcelable or Serializable, checked at
 * construction. Values travel through a Bundle under the given key, and string default values are
 * refused. Two instances are equal when they wrap the same class.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

public class ParcelableNavType(public val type:Class<*>) : NavType<Any?>(true) {

init{
var invalid:Boolean = false
if(!Parcelable::class.java.isAssignableFrom(`type`) && !Serializable::class.java.isAssignableFrom(`type`)){
invalid = true
}
if(invalid){
throw IllegalArgumentException(`type`.toString() + " does not implement Parcelable or Serializable.")
}
}


public override fun typeName(): String{
return this.type.getName()
}
public override fun parseValue(value:String): Any?{
throw UnsupportedOperationException("Parcelables don't support default values.")
}
public override fun `get`(bundle:Bundle, key:String): Any?{
return bundle.get(key)
}
public override fun put(bundle:Bundle, key:String, value:Any?){
// Throws ClassCastException if a non-null value is not an instance of type.
this.type.cast(value)
// Null or Parcelable values go to putParcelable; any other Serializable goes to putSerializable.
if(value != null && value !is Parcelable){
 if(value is Serializable){
bundle.putSerializable(key, value)
}
}
else{
bundle.putParcelable(key, value as Parcelable?)
}
}
public override fun equals(other:Any?): Boolean{

 if(this === other)
return true
 if(other == null || ParcelableNavType::class.java != other.javaClass)
return false
val jp = other as ParcelableNavType
return this.type == jp.type}
public override fun hashCode(): Int{
return this.type.hashCode()
}

}
