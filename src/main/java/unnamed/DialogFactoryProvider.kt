package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import au.com.jalreto.R
import au.com.jalreto.ui.dialogs.AlertDialogFragment
import java.lang.ref.WeakReference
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

    /**
     * Dismisses the dialogs (loading ones included) built through this provider that are still
     * shown.
     */
    fun dismissDialogAndLoading()

    /**
     * Shows the error's title and message with an OK button over the activity in front;
     * onDismiss runs when the dialog goes away. Nothing is shown while no activity is resumed.
     */
    fun showErrorDialog(error: UiError, onDismiss: (() -> Unit)?)
}

/**
 * The injected provider: every call gives a new factory for the type. It keeps the dialogs its
 * factories build, to dismiss them together, and follows the resumed activity of the application
 * to show error dialogs over.
 */
class DialogFactoryProviderImpl @Inject constructor(context: Context) : DialogFactoryProvider {

    private val dialogs = mutableListOf<WeakReference<AlertDialogFragment>>()

    private var resumedActivity: WeakReference<FragmentActivity>? = null

    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityResumed(activity: Activity) {
                    if (activity is FragmentActivity) resumedActivity = WeakReference(activity)
                }

                override fun onActivityPaused(activity: Activity) {
                    if (resumedActivity?.get() === activity) resumedActivity = null
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
                override fun onActivityStarted(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                override fun onActivityDestroyed(activity: Activity) = Unit
            }
        )
    }

    override fun <T : AlertDialogFragment> getFactory(type: KClass<T>): DialogFactory<T> =
        DialogFactory(type) { dialogs.add(WeakReference(it)) }

    override fun dismissDialogAndLoading() {
        dialogs.mapNotNull { it.get() }.filter { it.isAdded }.forEach { it.dismissAllowingStateLoss() }
        dialogs.clear()
    }

    override fun showErrorDialog(error: UiError, onDismiss: (() -> Unit)?) {
        val activity = resumedActivity?.get() ?: return
        getFactory(DialogViewModel::class).createDialogFragment(activity, null, onDismiss) {
            setTitle(error.titleMsg)
            setMessage(error.contentMsg)
            setSingleButton {}
        }.show(activity.supportFragmentManager, null)
    }
}

/** The dialog factory provider under the name the component's providers use. */
typealias MTDDialogFactory = DialogFactoryProvider

/**
 * Builds dialog fragments of one type. The type needs a constructor taking the [DialogBuilder]
 * alone; the fragment's dialog is created from that builder.
 */
class DialogFactory<T : AlertDialogFragment>(
    private val type: KClass<T>,
    private val onCreated: ((T) -> Unit)? = null
) {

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
        return constructor.newInstance(builder).also {
            it.dismissListener = dismissListener
            onCreated?.invoke(it)
        }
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
