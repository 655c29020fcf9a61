/*
 * Runs one of several unrelated actions picked by mode, casting receiver and argument to the types
 * that branch expects, so a mismatched pair throws ClassCastException. Mode 6 builds a factory's
 * single instance on first use, logging creation at DEBUG and failures at ERROR. Any mode above 6
 * pushes the argument onto the front of the scope's ancestor lookup, and mode 0 returns a File.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.ui.home.loyalty.rewardselection.RewardSelectionFragment
import au.com.jalreto.ui.quicktour.models.QuickTourPageViewState
import java.io.File

class DispatchLambda2(
    val mode: Int,
    val receiver: Any?,
    val argument: Any?,
) : () -> Any? {
    override operator fun invoke(): Any? = when (mode) {
        // Resolves filesDir through the application context, so any Context gives the same path;
        // for a delegate named settings the result is filesDir/datastore/settings.preferences_pb.
        0 -> File((receiver as Context).applicationContext.filesDir, "datastore/${(argument as DataStoreDelegate).name}.preferences_pb")
        1 -> {
            // The trailing mask marks the start mode as defaulted.
            CoroutineLaunchers.launch(
                ApplicationScope,
                (MainDispatcherHolder.dispatcher as MainThreadDispatcher).immediate,
                UpdateValueCoroutine(receiver as androidx.lifecycle.b, argument as ValueObserver, null),
                2,
            )
            Unit
        }
        2 -> (receiver as ImageView).let {
            // Decodes at the view's measured size, which is 0 by 0 until the view has been
            // measured.
            ViewStateHelper.setEncodedBitmap(requestedWidth = it.measuredWidth, requestedHeight = it.measuredHeight, imageView = it, string = (argument as String?))
            Unit
        }
        3 -> {
            val factoriesWrapper = (argument as ResultWrapper)
            (receiver as RewardSelectionFragment).let { self ->
                val reward = (factoriesWrapper.value as List<*>?)?.get(0) as Offer? as? GenericOffer
                // While the fragment is animating, no observer is registered.
                if (self.isAnimating.not()) {
                    self.homeViewModel.rewardSelectionState.f(
                        self.viewLifecycleOwner,
                        ObserverAdapter(16, RewardSelectionAction(10, self, reward)),
                    )
                }
            }
        }
        4 -> {
            val ticket = (receiver as SessionManager)
            // A closed or non-idle session is reset; only an open, idle session hands the press to
            // the fallback.
            if (ticket.isClosed || (ticket.state.currentState() is IdleState).not()) {
                ticket.resetSession()
            } else {
                (argument as ForceBackPressHandler).fallback.invoke()
            }
            Unit
        }
        5 -> {
            (receiver as QuickTourPageViewHolder).onTermsClickListener.invoke((argument as QuickTourPageViewState).termsAndConditionsURL!!)
            Unit
        }
        6 -> (receiver as Factory).let { factory ->
            when (factory.instance) {
                null -> {
                    (argument as ProtoWriter).let { context ->
                        val current = factory.instance
                        // current is still null here, so the first branch builds the instance, and
                        // the else branch only returns current.
                        factory.instance = if (current == null) {
                            val definition = factory.name
                            val message = "| (+) '$definition'"
                            if ((context.logger as InstanceLogger).isAt(LogLevel.DEBUG)) {
                                InstanceLogger.display(LogLevel.DEBUG, message)
                            }
                            try {
                                // A missing parameters value becomes empty InjectionParameters
                                // before the builder runs.
                                val parameters = context.parameters as InjectionParameters?
                                definition.builder.invoke(context.scope as DefinitionScope, parameters ?: InjectionParameters())
                            } catch (exception: Exception) {
                                // Keep the stack only up to the first reflection frame.
                                val stack = StringBuilder().append(exception).append("\n\t")
                                    .append(exception.stackTrace.takeWhile { !it.className.e("sun.reflect") }.joinToString("\n\t"))
                                    .toString()
                                val errorMessage = "* Instance creation error : could not create instance for '$definition': $stack"
                                if ((context.logger as InstanceLogger).isAt(LogLevel.ERROR)) {
                                    InstanceLogger.display(LogLevel.ERROR, errorMessage)
                                }
                                // The throw skips the assignment, leaving instance null, so a
                                // later call tries creation again.
                                throw CreationFailedException("Could not create instance for '$definition'", exception)
                            }
                        } else {
                            current ?: throw IllegalStateException("Single instance created couldn't return value")
                        }
                    }
                }
                else -> Unit
            }
        }
        else -> (receiver as DefinitionScope).ancestorLookup.addFirst(argument as InjectionParameters)
    }
}
