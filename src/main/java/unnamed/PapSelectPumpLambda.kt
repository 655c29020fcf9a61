/*
 * Acts as one callback type for a pump-selection fragment, where the index fixed at construction
 * decides what invoke does with its single argument. Indexes 0 to 2 react to view-model events:
 * starting a background load, showing the store name, and turning a prepared-data result into
 * navigation or an error dialog. Indexes 3 and 4 open non-cancellable dialogs whose builders are
 * new instances of this class with index 7 or 6, which invoke routes into configureDialog. Index 5
 * opens a dialog built by a separate builder object, and dialog button clicks go to separate
 * click-listener objects keyed by their own indices.
 */
package unnamed

import au.com.jalreto.databinding.FragmentPapSelectPumpBinding
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.domain.models.pap.PapPreparedData
import au.com.jalreto.ui.home.pap.PapSelectPumpFragment
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * p1 is cast differently per branch, so a caller must pass the type its index expects.
 */
class PapSelectPumpLambda(
    val fragment: PapSelectPumpFragment,
    val index: Int
) : Lambda<Any>(1), Function1<Any?, Any> {
    
    override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                // Index 0 ignores its argument and launches the restricted-pump job on the view
                // model's scope with the background dispatcher.
                fragment.getPumpViewModel().let { viewModel ->
                    CoroutineBuildersKt.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        CoroutineDispatchers.background,
                        RestrictedPumpSuspendLambda(viewModel, null),
                        2
                    )
                }
                return Unit
            }
            1 -> {
                // A null store leaves the name label and analytics untouched.
                val result = p1 as StoreInfo?
                if (result != null) {
                    (fragment.viewBinding as FragmentPapSelectPumpBinding).papSelectPumpNumberStoreName.text =
                        fragment.getString(2132017875, result.name)
                    fragment.analytics.logEvent(
                        EventFuelAndGoService("enter_pump_number", result.id, result.name)
                    )
                }
                return Unit
            }
            2 -> {
                val result = p1 as ResultWrapper<*>
                val viewModel = fragment.getPumpViewModel()
                // The state gets 0 while the result is loading and 8 for every other result,
                // success and error included.
                viewModel.pumpNumberState.setValue(
                    if (result is LoadingResult) 0 else 8
                )
                
                // A success with data stores its cart id in the shared static field, navigates,
                // then logs the pump number with the store id and name, either of which may be
                // null.
                if (result is SuccessResult<*>) {
                    val data = result.data as PapPreparedData?
                    if (data != null) {
                        PaymentMethodViewModel.cachedCartId = data.cartId
                        fragment.navigate(FeedbackNavAction(2131362673))
                        fragment.analytics.logPumpEvent(
                            PumpNumberEnteredEvent(
                                fragment.pumpNumber,
                                fragment.getPumpViewModel().storeInfo?.id,
                                fragment.getPumpViewModel().storeInfo?.name
                            )
                        )
                    } else {
                        // A success without data clears the cached cart id and shows the error
                        // dialog with no specific error.
                        PaymentMethodViewModel.cachedCartId = null
                        PapSelectPumpFragment.showErrorDialog(fragment, null)
                    }
                } else if (result is ErrorResult) {
                    // An error result shows its own error and clears the cached cart id; a loading
                    // result changes only the state set above.
                    PapSelectPumpFragment.showErrorDialog(fragment, result.error)
                    PaymentMethodViewModel.cachedCartId = null
                }
                return Unit
            }
            // These indexes expect a Unit argument; any other value fails the cast.
            3, 4, 5 -> {
                showDialog(p1 as Unit)
                return Unit
            }
            else -> {
                // Any other index, including the 6 and 7 that showDialog creates and any negative
                // value, treats the argument as a dialog builder.
                configureDialog(p1 as DialogBuilder)
                return Unit
            }
        }
    }
    
    /**
     * Index 6 builds a two-button dialog whose listeners carry indices 0 and 1; any other index
     * builds a single positive button with listener index 2 and explicitly clears the neutral
     * button.
     */
    fun configureDialog(builder: DialogBuilder) {
        when (index) {
            6 -> {
                builder.setTitle(2132017865)
                builder.setMessage(2132017864)
                builder.setPositiveButton(2132017863, PapSelectPumpClickListener(fragment, 0))
                builder.setNegativeButton(2132017862, PapSelectPumpClickListener(fragment, 1))
            }
            else -> {
                builder.setTitle(2132017868)
                builder.setMessage(2132017867)
                builder.setPositiveButton(2132017866, PapSelectPumpClickListener(fragment, 2))
                builder.setNeutralButton(null, null)
            }
        }
    }
    
    /**
     * Each branch builds its dialog through the shared helper with a DialogViewModel taken from
     * the fragment's factory, disables cancelling so back presses and outside taps do not dismiss
     * it, and shows it in the child fragment manager.
     */
    fun showDialog(unit: Unit) {
        when (index) {
            3 -> {
                val dialog = SharedHelpers.createDialogFragment(
                    (fragment.viewModelFactory as ComponentProvider)[DialogViewModel::class],
                    fragment.requireActivity(),
                    null,
                    null,
                    PapSelectPumpLambda(fragment, 7),
                    30
                )
                dialog.setCancelable(false)
                dialog.show(fragment.childFragmentManager, "PapNotSupportedDialog")
            }
            4 -> {
                val dialog = SharedHelpers.createDialogFragment(
                    (fragment.viewModelFactory as ComponentProvider)[DialogViewModel::class],
                    fragment.requireActivity(),
                    null,
                    null,
                    PapSelectPumpLambda(fragment, 6),
                    30
                )
                dialog.setCancelable(false)
                dialog.show(fragment.childFragmentManager, "PapAmountLimitedDialogTag")
            }
            else -> {
                // Index 5, and any other index reaching here, uses a separate builder with a
                // ClickListenerFactory and shows the dialog without a tag, so it cannot later be
                // found by tag.
                val clickFactory = ClickListenerFactory(9)
                val dialog = SharedHelpers.createDialogFragment(
                    (fragment.viewModelFactory as ComponentProvider)[DialogViewModel::class],
                    fragment.requireActivity(),
                    null,
                    null,
                    DialogBuilderLambda(5, clickFactory),
                    30
                )
                dialog.setCancelable(false)
                dialog.show(fragment.childFragmentManager, null)
            }
        }
    }
}
