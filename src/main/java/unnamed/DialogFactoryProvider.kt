package unnamed

import android.content.DialogInterface
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import au.com.jalreto.R
import au.com.jalreto.ui.dialogs.AlertDialogFragment
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Hands the screens a factory for each kind of alert dialog fragment.
 */
interface DialogFactoryProvider {

    fun <T : AlertDialogFragment> getFactory(type: KClass<T>): DialogFactory<T>

    operator fun <T : AlertDialogFragment> get(type: KClass<T>): DialogFactory<T> = getFactory(type)

    fun <T : AlertDialogFragment> locate(type: KClass<T>): DialogFactory<T> = getFactory(type)

    fun <T : AlertDialogFragment> provide(type: KClass<T>): DialogFactory<T> = getFactory(type)
}

/**
 * The injected provider: every call gives a new factory for the type.
 */
class DialogFactoryProviderImpl @Inject constructor() : DialogFactoryProvider {
    override fun <T : AlertDialogFragment> getFactory(type: KClass<T>): DialogFactory<T> = DialogFactory(type)
}

/** The dialog factory provider under the name the component's providers use. */
typealias MTDDialogFactory = DialogFactoryProvider

/**
 * Builds dialog fragments of one type. The type needs a constructor taking the [DialogBuilder]
 * alone; the fragment's dialog is created from that builder.
 */
class DialogFactory<T : AlertDialogFragment>(private val type: KClass<T>) {

    /**
     * A dialog with only a spinner in it, for work the screen waits on.
     */
    fun createLoadingDialog(activity: FragmentActivity): T {
        val builder = DialogBuilder(activity, 0)
        builder.setView(ProgressBar(activity))
        return newDialog(builder, null)
    }

    /**
     * The fragment of this factory's type around the builder; dismissListener runs when the
     * dialog goes away.
     */
    fun newDialog(builder: DialogBuilder, dismissListener: (() -> Unit)?): T {
        val constructor = type.java.getDeclaredConstructor(DialogBuilder::class.java)
        return constructor.newInstance(builder).also { it.dismissListener = dismissListener }
    }
}

/**
 * A dialog with OK and Cancel buttons, both answered by listener; dialogConfigurator runs after
 * the buttons are set, so it can replace them. dismissListener runs when the dialog goes away, by
 * any button or by cancelling.
 */
fun <T : AlertDialogFragment> DialogFactory<T>.createDialogFragment(
    activity: FragmentActivity,
    listener: DialogInterface.OnClickListener? = null,
    dismissListener: (() -> Unit)? = null,
    dialogConfigurator: DialogBuilder.() -> Unit = {}
): T {
    val builder = DialogBuilder(activity, 0)
    builder.setPositiveButton(R.string.mco_dialog_ok, listener)
    builder.setNegativeButton(R.string.label_cancel, listener)
    builder.dialogConfigurator()
    return newDialog(builder, dismissListener)
}

/**
 * The call in the form the click handlers write it, with the mask of arguments to leave at their
 * defaults: bit 2 the click listener, bit 8 the dismiss listener, bit 0x20 the configurator.
 */
@JvmName("createDialogFragmentMasked")
fun <T : AlertDialogFragment> createDialogFragment(
    factory: DialogFactory<T>,
    activity: FragmentActivity,
    listener: DialogInterface.OnClickListener?,
    dismissListener: (() -> Unit)?,
    configurator: (DialogBuilder) -> Unit,
    defaults: Int
): T = factory.createDialogFragment(
    activity,
    if (defaults and 2 != 0) null else listener,
    if (defaults and 8 != 0) null else dismissListener,
    if (defaults and 0x20 != 0) ({}) else configurator
)

/**
 * The same dialog with onClick answering both buttons (after listener, when one is given).
 */
fun <T : AlertDialogFragment> DialogFactory<T>.createDialog(
    activity: FragmentActivity,
    listener: DialogInterface.OnClickListener?,
    dismissListener: (() -> Unit)?,
    onClick: (DialogInterface?, Int) -> Unit
): T = createDialogFragment(activity, DialogInterface.OnClickListener { dialog, which ->
    listener?.onClick(dialog, which)
    onClick(dialog, which)
}, dismissListener)

/**
 * The dialog fragment added under the tag, or null when there is none (or it is no dialog).
 */
fun FragmentManager.findDialogFragment(tag: String): DialogFragment? =
    findFragmentByTag(tag) as? DialogFragment

fun FragmentManager.findDialogByTag(tag: String): DialogFragment? = findDialogFragment(tag)

/**
 * Creates the factory's dialog and lets configure set it up before it is shown.
 */
fun <T : AlertDialogFragment> createDialog(
    factory: DialogFactory<T>,
    activity: FragmentActivity,
    listener: DialogInterface.OnClickListener?,
    dismissListener: (() -> Unit)?,
    configure: (T) -> Unit
): T = factory.createDialogFragment(activity, listener, dismissListener).also(configure)
