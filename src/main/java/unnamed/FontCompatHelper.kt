/*
 * Wraps one untyped value whose type depends on the constructor used, and each method casts it to
 * the type it needs: a ByteBuffer for unsigned reads and skips, an APDU response byte array for
 * the status word, or an analytics connector for logging. The companion lazily shares one instance
 * wrapping the UI thread's Choreographer.
 */
package unnamed

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.Choreographer
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.facebook.react.bridge.UiThreadUtil
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.Field
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import androidx.core.provider.FontsContractCompat.FontInfo
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl

open class FontCompatHelper : AnalyticsEventListener {

   /**
    * Calling a method that expects a different type than the one stored throws ClassCastException.
    */
   @JvmField
   var value: Any? = null

   public constructor()

   // The kind selects which backing object this instance wraps.
   public constructor(kind: Int) {
      // Any unlisted kind, 0 included, yields an empty LinkedHashSet; kind 10 captures the
      // Choreographer of the calling thread.
      value = when (kind) {
         5 -> ConcurrentHashMap<Long, Any>()
         10 -> Choreographer.getInstance()
         22 -> ThreadLocal<Any>()
         else -> LinkedHashSet<Any>()
      }
   }

   public constructor(value: Any?) {
      this.value = value
   }

   public constructor(bytes: ByteArray) {
      // Two bytes is the minimum because statusWord reads the final pair.
      if (bytes.size < 2) {
         throw IllegalArgumentException("Invalid APDU response data")
      }
      this.value = Arrays.copyOf(bytes, bytes.size)
   }

   fun readUnsignedInt(): Long {
      // Masking makes the value unsigned: bytes FF FF FF FF read as -1 and become 4294967295.
      return (value as ByteBuffer).getInt().toLong() and 0xffffffffL
   }

   fun skip(count: Int) {
      val buffer = value as ByteBuffer
      (buffer as Buffer).position(buffer.position() + count)
   }

   final override fun logEvent(bundle: Bundle) {
      (value as AnalyticsConnectorImpl).logEvent("clx", "_ae", bundle)
   }

   fun statusWord(): Short {
      val data = value as ByteArray
      // Each byte is masked to stop sign extension; trailing bytes 0x90, 0x00 give 0x9000, which
      // as a Short is -28672.
      val high = (data[data.size - 2].toInt() and 0xff) shl 8
      return ((data[data.size - 1].toInt() and 0xff) or high).toShort()
   }

   open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
      return false
   }

   public companion object {
      @JvmField
      var instance: FontCompatHelper? = null

      @JvmStatic
      fun getInstance(): FontCompatHelper? {
         // Creation is unsynchronized, so the UI-thread assertion is what keeps a single instance.
         UiThreadUtil.assertOnUiThread()
         if (instance == null) {
            instance = FontCompatHelper(10)
         }
         return instance
      }
   }
}
