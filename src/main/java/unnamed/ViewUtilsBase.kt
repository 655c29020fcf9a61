/*
 * Gathers unrelated helpers behind several interfaces. The companion handles card shadow padding,
 * z-index-aware child lookup, navigation argument type checks, prefixed logging, trigger and
 * navigator names, and reflective access to View's mViewFlags. The mViewFlags field is looked up
 * once and cached in companion state, and setViewFlags relies on that lookup. Navigator names are
 * cached per class in NavigatorNameCache.names. release and update do nothing.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import java.lang.reflect.Field
import java.util.UUID
import org.xmlpull.v1.XmlPullParserException

open class ViewUtilsBase : ValueMapper, ColorParser, EventCallback, InstanceFactory {
    companion object {
        /**
         * Created on demand by getInstance, separate from the four instances built eagerly below.
         */
        @JvmField
        var instance: ViewUtilsBase? = null

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFetched = false

        @JvmField
        val primaryInstance = ViewUtilsBase()

        @JvmField
        val secondaryInstance = ViewUtilsBase()

        @JvmField
        val tertiaryInstance = ViewUtilsBase()

        @JvmField
        val quaternaryInstance = ViewUtilsBase()

        private fun fetchViewFlagsField() {
            if (!viewFlagsFetched) {
                try {
                    viewFlagsField = View::class.java.getDeclaredField("mViewFlags").apply {
                        isAccessible = true
                    }
                } catch (e: NoSuchFieldException) {
                    Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
                }
                // Set even when the lookup fails, so a missing field is searched for only once and
                // viewFlagsField stays null.
                viewFlagsFetched = true
            }
        }

        // Lazily creates the shared instance.
        @JvmStatic
        @Synchronized
        fun getInstance(): ViewUtilsBase {
            // @Synchronized on the companion means concurrent first calls still create only one
            // instance.
            if (instance == null) {
                instance = ViewUtilsBase()
            }
            return instance!!
        }

        @JvmStatic
        fun getCardBackground(ws: IntegrityTokenRequestBuilder): RoundedCardBackground {
            return ws.background as RoundedCardBackground
        }

        @JvmStatic
        fun getChildInOrder(parent: ViewGroup, i: Int): View {
            // For ReactViewGroup, i is mapped through its z-index ordering before the child is
            // read; other groups use i directly.
            return if (parent is com.facebook.react.views.view.ReactViewGroup) {
                val zIndexMappedChildIndex = parent.getZIndexMappedChildIndex(i)
                // Throws if the mapped index has no child.
                parent.getChildAt(zIndexMappedChildIndex)!!
            } else {
                parent.getChildAt(i)
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkArgumentType(
            value: TypedValue,
            mp: mp4?,
            expectedNavType: TypedNavType,
            s: String?,
            foundType: String
        ): mp4 {
            // A null mp adopts expectedNavType. Any mp that is not that same object, compared by
            // identity, throws and reports value.data.
            return if (mp != null && mp !== expectedNavType) {
                throw XmlPullParserException(
                    "Type is ${s} but found ${foundType}: ${value.data}"
                )
            } else mp ?: expectedNavType
        }

        @JvmStatic
        fun logUnknown(i: Int, tag: String?, msg: String?) {
            // The tag gets an "unknown:" prefix, so the tag "Nav" is logged as "unknown:Nav".
            Log.println(i, "unknown:$tag", msg)
        }

        @JvmStatic
        fun logUnknownWithThrowable(
            tag: String?,
            priority: Int,
            message: String?,
            e: Throwable?
        ) {

            // The message is followed by a newline and then the stack trace when e is non-null. A
            // null message prints as "null".
            Log.println(
                priority,
                "unknown:${tag}",
                message + '\n' + if (e != null) Log.getStackTraceString(e) else ""
            )

        }

        @JvmStatic
        fun createTriggerName(tableName: String, triggerType: String) =
            "`room_table_modification_trigger_${tableName}_${triggerType}`"

        @JvmStatic
        fun createBackStackEntry(
            context : Context?,
            destination : vo4,
            arguments : Bundle?,
            hostLifecycleState : LifecycleState2,
            viewModel : lo4?
        ): ao4 {
            // Each call passes a new random UUID string, so two entries built from the same
            // arguments still differ in that value.
            return ao4(
                context, destination, arguments, hostLifecycleState,
                viewModel, UUID.randomUUID().toString(), null
            )
        }

        @JvmStatic
        fun getNavigatorName(
            navigatorClass : Class<*>
        ): String {
            val names = NavigatorNameCache.names
            var name = names[navigatorClass]
            // On a cache miss the annotation is read. require throws IllegalArgumentException if
            // the annotation is absent or empty, so only non-empty names are cached.
            if (name == null) {
                name = navigatorClass.getAnnotation(NavigatorNameAnnotation::class.java)?.value
                require(!name.isNullOrEmpty()) {
                    "No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
                }
                names[navigatorClass] = name
            }
            return name
        }
    }

    override fun apply(input: Any?): Any? {
        val source = input as List<*>?
        var mapped: ArrayList<Any?>? = null
        // A null list returns null and an empty list returns an empty ArrayList; these are the
        // only inputs that return.
        if (source != null) {
            mapped = ArrayList(source.size)
            val iterator = source.iterator()
            if (iterator.hasNext()) {
                // No element of the expected type is ever created, so any element fails here.
                val item = iterator.next()
                if (item != null) {
                    throw ClassCastException()
                }
                throw NullPointerException()
            }
        }
        return mapped
    }


    override fun create(key: DependencyLookup): Any? {
        // Looks up an MlkitRegistry through the key and wraps it in a new component.
        val result = key.convert(MlkitRegistry::class.java) as MlkitRegistry
        return MlkitRegistryComponent(result)
    }


    override fun release() {

    }


    override fun update(index: Int, value: Any?) {

    }

    fun isVersionAtLeast(i: Int): Boolean {
        // For example, 5 gives true and 4 gives false.
        return 5 <= i
    }

    fun setCardElevation(ws: IntegrityTokenRequestBuilder, elevation: Float) {
        val materialCardViewBackground = getCardBackground(ws)
        val useCompatPadding = (ws.cardView as CardView).useCompatPadding
        val q = ws.preventCornerOverlap()
        // The background is updated and redrawn only when elevation, compat padding or corner
        // overlap changed.
        if (elevation != materialCardViewBackground.elevation
            || materialCardViewBackground.useCompatPadding != useCompatPadding
            || materialCardViewBackground.preventCornerOverlap != q) {
            materialCardViewBackground.elevation = elevation
            materialCardViewBackground.useCompatPadding = useCompatPadding
            materialCardViewBackground.preventCornerOverlap = q
            materialCardViewBackground.updateBounds(null)
            materialCardViewBackground.invalidateSelf()
        }
        // Without compat padding, the shadow padding is cleared. Otherwise it is computed from the
        // background's elevation and cornerRadius and rounded up, so 2.3 becomes 3.
        if (!(ws.cardView as CardView).useCompatPadding) {
            ws.setShadowPadding(0, 0, 0, 0)
        } else {
            val v = getCardBackground(ws)
            val vMax = v.elevation
            val maxShadowSize = v.cornerRadius
            // Cast result to int
            val hPadding =
                Math.ceil(ShadowPadding.horizontal(vMax, maxShadowSize, ws.preventCornerOverlap()).toDouble()).toInt()
            val vHPadding = Math.ceil(ShadowPadding.vertical(vMax, maxShadowSize, ws.preventCornerOverlap()).toDouble()).toInt()
            ws.setShadowPadding(hPadding, vHPadding, hPadding, vHPadding)
        }
    }

    fun setViewFlags(i: Int, view: View) {
        fetchViewFlagsField()

        // Returns without change when the field could not be found.
        val field = viewFlagsField ?: return
        try {
            val currentValue = field.getInt(view)
            // Clears the two bits in mask 0xC and then ORs in i. For example, a current value of
            // 0b1110 with i = 0b0100 gives 0b0110.
            field.setInt(view, (currentValue and 0xC.inv()) or i)
        } catch (e: IllegalAccessException) {
            // The flags stay unchanged.
        }
    }
}
