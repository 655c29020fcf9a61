package unnamed

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.Field
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

// Members of FontCompatHelper that no code of this app uses: R8 merged many library classes into
// this one (androidx.core TypefaceCompatBaseImpl and AccessibilityNodeProviderCompat, a material
// navigation bar menu callback, a DSA private key parser, the SoLoader DSO manifest, the Play Core
// split-install error table and SplitCompat, camera FutureChain and lens facing filter, ViewPager2
// accessibility, a lifecycle observer, a provider, a request resolver, log trees); they reach
// private library members and copies that don't exist here. Kept as they were; this file stays out
// of the build.
//
// The class header named these supertypes as well:
// open class FontCompatHelper : LifecycleCallbacks, FutureResolver, AccessibilityCommand, MenuPresenterCallback,
//     RequestResolver, MenuCallback, ValueProvider, XmlElementHandler, AnalyticsEventListener, PrivateKeyParser {
//
// constructor(kind: Int), kind 6:
// 6 -> NodeProviderWrapper(this)

private class FontCompatHelperUnbuilt(@JvmField var value: Any?) {

   final override fun get(): Any {
      val provided = (value as UpstreamProvider).get()
      return ServiceWrapper(provided as ProvidedService)
   }

   final override fun onCreate(host: LifecycleHost) {
      value as HostObserver
   }

   final override fun onStart(host: LifecycleHost) {
      value as HostObserver
   }

   final override fun onStop(host: LifecycleHost) {
      value as HostObserver
   }

   /**
    * A lens facing of -1 is rejected before any filter is added.
    */
   fun requireLensFacing(lensFacing: Int) {
      CompatUtils.requireCondition("The specified lens facing is invalid.", lensFacing != -1)
      (value as LinkedHashSet<Any>).add(LensFacingFilter(lensFacing))
   }

   /**
    * The layout must match readManifest: version byte 1, an int count, then a pair of UTF strings
    * per entry.
    */
   @Throws(IOException::class)
   fun writeManifest(file: RandomAccessFile) {
      file.writeByte(1)
      file.writeInt((value as Array<ValuePair>).size)
      val entries = value as Array<ValuePair>
      for (i in entries.indices) {
         file.writeUTF(entries[i].first as String)
         file.writeUTF(entries[i].second as String)
      }
   }

   final override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
      val navigationBar = value as NavigationBar
      val reselectedListener = navigationBar.reselectedListener
      // This branch applies only when a reselect listener exists and the tapped item is already
      // selected.
      if (reselectedListener != null && item.itemId == navigationBar.selectedItemId) {
         // Reselecting the current tab pops its navigation graph back to the start destination.
         val handler = reselectedListener as ReselectHandler
         val graphIdToTagMap = handler.graphIdToTagMap as SparseArray<*>
         val fragmentManager = handler.fragmentManager as FragmentManager
         val fragment: Fragment? = fragmentManager.findFragmentByTag(graphIdToTagMap.get(item.itemId) as String?)
         val navController = (fragment as NavHostFragment).navController
         navController.popBackStack(navController.getGraph().startDestinationId, false)
         return true
      }
      val selectedListener = navigationBar.selectedListener
      return selectedListener != null && !selectedListener.onNavigationItemSelected(item)
   }

   /**
    * Expects a six-element sequence in which element 0 is not read and elements 1 to 5 are p, q,
    * g, y and x. Both keys get the same DSA parameters.
    */
   final override fun parse(bytes: ByteArray): KeyDataPair {
      try {
         val sequence = DerSequence.fromBytes(bytes)
         if (sequence.size() != 6) {
            throw KeyParseException("malformed sequence in DSA private key", 3)
         }
         val p = DerInteger.from(sequence.elementAt(1))
         val q = DerInteger.from(sequence.elementAt(2))
         val g = DerInteger.from(sequence.elementAt(3))
         val y = DerInteger.from(sequence.elementAt(4))
         val x = DerInteger.from(sequence.elementAt(5))
         val dsaOid = ObjectIds.DSA
         return KeyDataPair(
            PublicKeyData(AlgorithmId(dsaOid, DsaParams(p.value(), q.value(), g.value())), y),
            PrivateKeyData(AlgorithmId(dsaOid, DsaParams(p.value(), q.value(), g.value())), x, null, null)
         )
      } catch (e: IOException) {
         // IOException passes through unwrapped. Any other failure is wrapped with code 3.
         throw e
      } catch (e: Exception) {
         throw KeyParseException(3, "problem creating DSA private key: " + e.toString(), e)
      }
   }

   open fun createNodeInfo(virtualViewId: Int): NodeInfo? {
      return null
   }

   /**
    * Returns null when no entry matches. When the typeface's native handle can be read, it is
    * mapped back to its family entry.
    */
   open fun createFromFamilyEntry(context: Context, entry: FontFamilyEntry, resources: Resources, style: Int): Typeface? {
      val extractor = OwnerBoundCallback(this)
      val fileEntry = findBestMatch(entry.entries, style, extractor) as FontFileEntry?
      if (fileEntry == null) {
         return null
      }
      val impl = TypefaceCache.impl
      val resourceId = fileEntry.resourceId
      val fileName = fileEntry.fileName
      val typeface = impl.createFromResourcesFontFile(context, resources, resourceId, fileName, style)
      if (typeface != null) {
         val key = TypefaceCache.createResourceUid(resources, resourceId, fileName, 0, style)
         TypefaceCache.cache.put(key, typeface)
      }
      var nativeInstance: Long
      if (typeface != null) {
         try {
            // This reads a hidden field by reflection. If that fails, the handle is 0, so nothing
            // is recorded, but the typeface is still returned.
            val declaredField: Field = Typeface::class.java.getDeclaredField("native_instance")
            declaredField.isAccessible = true
            nativeInstance = (declaredField.get(typeface) as Number).toLong()
         } catch (e: NoSuchFieldException) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
            nativeInstance = 0L
         } catch (e: IllegalAccessException) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
            nativeInstance = 0L
         }
      } else {
         nativeInstance = 0L
      }
      if (nativeInstance != 0L) {
         (value as ConcurrentHashMap<Long, Any>).put(nativeInstance, entry)
      }
      return typeface
   }

   /**
    * An empty array returns null before any stream is opened. The stream is closed on every path,
    * including failure.
    */
   open fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, style: Int): Typeface? {
      var stream: InputStream? = null
      if (fonts.size < 1) {
         return null
      }
      val font = findBestInfo(style, fonts)
      try {
         stream = context.contentResolver.openInputStream(font.uri)
         return createFromInputStream(context, stream)
      } catch (e: IOException) {
         return null
      } finally {
         CompatUtils.closeQuietly(stream)
      }
   }

   @Throws(IOException::class, XmlPullParserException::class)
   final override fun handle() {
      val reader = value as ErrorCodeXmlReader
      for (i in 0 until reader.parser.attributeCount) {
         val parser: XmlPullParser = reader.parser
         if ("defaultErrorCode" == parser.getAttributeName(i)) {
            val config = reader.config
            val attributeValue = parser.getAttributeValue(i)
            // An unrecognised error name fails the whole parse with IllegalArgumentException.
            val errorCode = ErrorCodes.byName.get(attributeValue) as Int?
            if (errorCode == null) {
               throw IllegalArgumentException(attributeValue.toString() + " is unknown error.")
            }
            config.defaultErrorCode = errorCode
         }
      }
      reader.readChildren("split-install-error", OwnerBoundCallback(reader))
   }

   final override fun perform(view: View): Boolean {
      val pager = view as ViewPager2
      val provider = value as PagerAccessibilityProvider
      val item = pager.currentItem - 1
      val viewPager = provider.viewPager
      if (viewPager.r) {
         viewPager.b(item, true)
      }
      return true
   }

   final override fun onMenuModeChange(menu: MenuModel) {
   }

   /**
    * Only one completer may be attached. A second call fails the condition before anything is
    * overwritten.
    */
   final override fun attachCompleter(completer: FutureCompleter): Any {
      val chain = value as FutureChain
      CompatUtils.requireCondition("The result can only set once!", chain.completer == null)
      chain.completer = completer
      return "FutureChain[$chain]"
   }

   /**
    * The temp file is deleted on every path. A copy failure or a RuntimeException yields null.
    */
   open fun createFromInputStream(context: Context, stream: InputStream?): Typeface? {
      val file = CompatUtils.getTempFile(context) ?: return null
      try {
         if (!CompatUtils.copyStreamToFile(file, stream)) {
            return null
         }
         return Typeface.createFromFile(file.path)
      } catch (e: RuntimeException) {
         return null
      } finally {
         file.delete()
      }
   }

   open fun createFromResourcesFontFile(context: Context, resources: Resources, resourceId: Int, path: String?, style: Int): Typeface? {
      val file = CompatUtils.getTempFile(context) ?: return null
      try {
         if (!CompatUtils.copyResourceToFile(file, resources, resourceId)) {
            return null
         }
         return Typeface.createFromFile(file.path)
      } catch (e: RuntimeException) {
         return null
      } finally {
         file.delete()
      }
   }

   open fun findBestInfo(style: Int, fonts: Array<FontInfo>): FontInfo {
      return findBestMatch(fonts, style, IndexedCallback(this, 7)) as FontInfo
   }

   open fun findFocus(focus: Int): NodeInfo? {
      return null
   }

   final override fun resolveRequest(request: ResolveRequest): Any? {
      return (value as ResolverHolder).resolver.resolve(request)
   }


   companion object {
      @JvmStatic
      @Throws(IOException::class)
      fun readManifest(file: RandomAccessFile): FontCompatHelper {
         // The manifest must begin with version byte 1 and a non-negative count. Entries are read
         // in the same order writeManifest wrote them.
         if (file.readByte() != 1.toByte()) {
            throw RuntimeException("wrong dso manifest version")
         }
         val count = file.readInt()
         if (count < 0) {
            throw RuntimeException("illegal number of shared libraries")
         }
         val entries = arrayOfNulls<ValuePair>(count)
         for (i in 0 until count) {
            entries[i] = ValuePair(file.readUTF(), file.readUTF(), 20)
         }
         return FontCompatHelper(entries)
      }

      @JvmStatic
      fun addAssetPath(manager: AssetManager, file: File): Int {
         val cookie = ReflectionUtils.invokeMethod(
            manager, "addAssetPath", Int::class.javaObjectType, String::class.java, file.path
         ) as Int
         Log.d("SplitCompat", "addAssetPath completed with $cookie")
         return cookie
      }

      @JvmStatic
      fun debug(vararg args: Any?) {
         for (tree in LogTrees.trees) {
            debug(*args)
         }
      }

      @JvmStatic
      fun info(vararg args: Any?) {
         for (tree in LogTrees.trees) {
            info(*args)
         }
      }

      @JvmStatic
      fun flush() {
         for (tree in LogTrees.trees) {
            flush()
         }
      }

      @JvmStatic
      fun warn(vararg args: Any?) {
         for (tree in LogTrees.trees) {
            warn(*args)
         }
      }

      // Scores each candidate by weight distance and italic mismatch; the lowest score wins.
      @JvmStatic
      fun findBestMatch(candidates: Array<out Any?>, style: Int, extractor: FontStyleExtractor): Any? {
         // Style bit 0 selects weight 700 over 400, and bit 1 selects italic.
         val targetWeight = if ((style and 1) == 0) 400 else 700
         val targetItalic = (style and 2) != 0
         var best: Any? = null
         var bestScore = Int.MAX_VALUE
         for (candidate in candidates) {
            // Weight distance is doubled, so a one-unit weight gap outweighs an italic mismatch.
            // For example, weight 500 italic against upright 400 scores 100*2+1=201.
            val score = Math.abs(extractor.getWeight(candidate) - targetWeight) * 2 +
               (if (extractor.isItalic(candidate) == targetItalic) 0 else 1)
            // The strict comparison keeps the earlier candidate on ties. Empty candidates return
            // null.
            if (best == null || bestScore > score) {
               best = candidate
               bestScore = score
            }
         }
         return best
      }

   }
}
