/*
 * A one-argument function object whose behaviour is fixed by kind. For kinds 0 to 5, invoke
 * compares, executes, stores or shows value. For every other kind it returns a copy of an
 * InMobileConfig with value placed in one field. Each copy helper picks its branch from ix and a
 * runtime key, and one branch bounces through dispatch, which calls a helper again with a
 * different ix.
 */
package unnamed

import com.belnevio.InMobileConfig
import integrity.KeyProvider
import kotlin.jvm.internal.Lambda

/**
 * kind drives both invoke and dispatch; value is the string that each kind compares, executes,
 * stores, shows or copies in.
 */
public class ConfigLambda(val value: String, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

/**
 * Maps each kind to the same helper invoke uses for it, but with another ix, so this re-entry can
 * take a different branch than the first call did.
 */
public fun dispatch(config: InMobileConfig): InMobileConfig? {
return when(kind ){
6 -> copyWithValueB(101522, config) 
7 -> copyWithValueC(24842, config) 
8 -> copyWithValueA(99362, config) 
else -> copyWithValueE(90722, config) 
}
}



// The runtime key decides which branch runs; 2 copies the config, 3 goes through dispatch.
public fun copyWithValueB(ix:Int, vararg extras:Any?): InMobileConfig? {
when((ix % (KeyProvider.key() xor 0x8ee9e2e1.toInt()))){
2-> {val obj = extras[0] as InMobileConfig
 return obj.copy(obj.component1(), obj.component2(), obj.component3(), obj.component4(), obj.component5(), this.value, obj.component7())
}
3-> {val obj = extras[0] as InMobileConfig
 return dispatch(obj)
}
else->{}
}
return null
}

/**
 * Same result as copyWithValueB: value replaces the sixth component, and a remainder other than 2
 * or 3 gives null.
 */
public fun copyWithValueC(ix:Int, vararg extras:Any?): InMobileConfig? {
when((ix % (KeyProvider.key() xor 0x8ee9e2e1.toInt()))){
2-> {val obj = extras[0] as InMobileConfig
 return obj.copy(obj.component1(), obj.component2(), obj.component3(), obj.component4(), obj.component5(), this.value, obj.component7())
}
3-> {val obj = extras[0] as InMobileConfig
 return dispatch(obj)
}
else->{}
}
return null
}

/**
 * Unlike the other three helpers, this one writes value into the fifth component and keeps the
 * sixth.
 */
public fun copyWithValueA(ix:Int, vararg extras:Any?): InMobileConfig? {
when((ix % (KeyProvider.key() xor 0x8ee9e2e1.toInt()))){
2-> {val obj = extras[0] as InMobileConfig
 return obj.copy(obj.component1(), obj.component2(), obj.component3(), obj.component4(), this.value, obj.component6(), obj.component7())
}
3-> {val obj = extras[0] as InMobileConfig
 return dispatch(obj)
}
else->{}
}
return null
}

/**
 * Reached for any kind outside 6 to 8; value replaces the sixth component.
 */
public fun copyWithValueE(ix:Int, vararg extras:Any?): InMobileConfig? {
when((ix % (KeyProvider.key() xor 0x8ee9e2e1.toInt()))){
2-> {val obj = extras[0] as InMobileConfig
 return obj.copy(obj.component1(), obj.component2(), obj.component3(), obj.component4(), obj.component5(), this.value, obj.component7())
}
3-> {val obj = extras[0] as InMobileConfig
 return dispatch(obj)
}
else->{}
}
return null
}

override fun invoke(arg: Any?): Any? {
 when(kind){
// Kind 0 is an equality test; since value is a non-null String, a null arg yields false.
0 -> return (arg as String?) == this.value 
// Kind 1 matches on the pair's first element only; a non-Pair arg throws ClassCastException.
1 -> return (arg as Pair<*, *>).first == this.value 
// Kind 2 runs value against the given Database and returns null, not Unit.
2 -> { (arg as Database).execute(this.value) 
return null }
// Kinds 3 and 4 behave the same: value is stored under the given ConfigScope.
3 -> { GlobalConfig.setValue(this.value, arg as ConfigScope) 
return Unit }
4 -> { GlobalConfig.setValue(this.value, arg as ConfigScope) 
return Unit }
// Kind 5 fills a dialog builder with value as the message, a resource id as title, and cancelable
// set.
5 -> { val builder = arg as DialogBuilder
builder.setTitle(2132017816)
builder.setMessage(value)
builder.setAction("", null)
builder.setCancelable(true)
return Unit
 } 
// These return a modified config copy, or null when the key-derived remainder is neither 2 nor 3.
6 -> return this.copyWithValueB(93963, arg) 
7 -> return this.copyWithValueC(12963, arg) 
8 -> return this.copyWithValueA(39963, arg) 
else -> return this.copyWithValueE(19443, arg) 
}
}

}
