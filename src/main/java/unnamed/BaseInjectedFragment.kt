package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import au.com.jalreto.R

import au.com.jalreto.domain.models.errors.SvErrorApp
import au.com.jalreto.domain.models.errors.SvErrorNetwork
import au.com.jalreto.domain.models.errors.SvLogger

/**
 * Add our own implementation of inject for fragments
 * @see AbstractNavFragment
 */
abstract class BaseInjectedFragment<VIEW : ViewDataBinding>(
    private val errorManager: ErrorManager,
    private val fragmentFactory: InjectingFragmentFactory?,
    private val androidInjector: AndroidInjector2?
) : AbstractNavFragment<VIEW>(), InjectorHost {

    /**
     * Logs the error and forwards it to the error manager's dispatcher
     * @param error [SvLogger] the error result
     */
    open fun displayError(error: SvLogger){
        // The error is logged first and then emitted to collectors of errorEvents.
        errorManager.log(error, false)
        errorManager.dispatcher.errorEvents.tryEmit(error)
    }

    /**
     * Shows the result in a dialog with its title, its text and an OK button that closes it.
     */
    fun showDialogFragmentResult(result: DialogFragmentResult) {
        val builder = DialogBuilder(requireContext(), 0)
        builder.setTitle(result.titleRes)
        builder.setMessage(result.bodyText)
        builder.setPositiveButton(R.string.dialog_ok, null)
        DialogViewModel(builder).show(childFragmentManager, null)
    }

    /**
     * Hands the throwable to the error manager to be displayed
     * @param throwable the throwable to be displayed
     */
    open fun displayError(throwable: Throwable){
        errorManager.display(throwable)
    }

    /**
     * Runs [block] for this screen in the scope's coroutine; what it throws (other than its
     * cancellation) is displayed as the screen's error instead of ending the coroutine unseen.
     */
    suspend fun CoroutineScope.loadHandledErrorFlow(block: suspend BaseInjectedFragment<VIEW>.() -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            displayError(e)
        }
    }

    /**
     * Logs the error through the error manager, mapping it to an [SvLogger] first
     * @param throwable the throwable to be logged
     */
    open fun logError(throwable: Throwable, isGeneric: Boolean = false){
        // App and network errors are logged as they are, and any other throwable goes through the
        // error mapper first.
        errorManager.log(when(throwable){
            is SvErrorApp -> throwable
            is SvErrorNetwork -> throwable
            else -> errorManager.errorMapper.get("",throwable)
        },isGeneric)
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        // Set before child fragments are created, so they are built by the injecting factory.
        fragmentFactory?.let { childFragmentManager.fragmentFactory = it }
    }

    override fun androidInjector(): Injector {
        // Throws when this fragment was built without an injector.
        if(androidInjector != null) return androidInjector
        //Fatal error if we got here
        throw RuntimeException("No Injector found for ${javaClass}")
    }

    override fun onPreAttach(context: Context) {

        // A fragment without its own injector is never injected here.
        if (androidInjector == null) return

        // Walk up the parent fragments, then the activity and its application,
        // to find the injector host
        var parent = parentFragment
        // The nearest ancestor fragment that is an InjectorHost takes precedence over the activity
        // and the application.
        while (parent != null && parent !is InjectorHost) {
            parent = parent.parentFragment
        }
        val host: InjectorHost = when {
            parent is InjectorHost -> parent
            else -> {
                val hostActivity = activity
                if (hostActivity is InjectorHost) {
                    hostActivity
                } else {
                    // Throws NullPointerException if the fragment has no activity yet.
                    val application = hostActivity!!.application
                    if (application !is InjectorHost) {
                        throw IllegalArgumentException("No injector was found for "
                                + javaClass.canonicalName)
                    }
                    application
                }
            }
        }
        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            Log.d("dagger.android.support",
                "An injector for ${javaClass.canonicalName} was "+
                "found in ${host.javaClass.canonicalName}")
        }
        val injector = host.androidInjector()
        // Fails with the host class in the message if the host returns a null injector.
        InjectionChecks.checkNotNull("%s.androidInjector() returned null", injector, host.javaClass)
        injector.inject(this)
    }
}
