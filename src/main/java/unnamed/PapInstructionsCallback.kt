/*
 * Dispatches PapInstructionsFragment callbacks by labMethod: 0 handles the continue click, 1 logs
 * a screen view for the store, 2 navigates, 3 shows a non-cancelable dialog, and higher values
 * open the given URL.
 */
package unnamed

import android.view.View
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.home.pap.PapInstructionsFragment

// labMethod selects which fragment callback this instance handles
class PapInstructionsCallback(val fragment: PapInstructionsFragment, val labMethod: Int) : Function1<Any?, Unit> {

	fun onEvent(unit: Unit?) {
		when (labMethod) {
			2 -> fragment.navigate(NavigationAction(2131362675))
			else -> {
				val action = DialogAction(6)
				val dialogViewModel = (fragment.factory as ViewModelFactory).create(DialogViewModel::class)
				val activity = fragment.requireActivity()
				val dialog = DialogFactory.createDialog(dialogViewModel, activity, null, null, DialogClickAdapter(4, action), 30)
				dialog.setCancelable(false)
				dialog.show(fragment.childFragmentManager, null)
			}
		}
	}

	override fun invoke(it: Any?) {
		when (labMethod) {
			0 -> {
				it as View
				with (fragment.instructionsViewModel) {
					// The skip choice is stored only when it is true. Loading is posted either
					// way, and a null choice is logged as false.
					if (skipInstructions.value == true) (repository.preferences as AppPreferences).edit(true, "skip_pap_instructions")
					loadingLiveData.postValue(Unit)
				}
				val showUnit = fragment.instructionsViewModel.skipInstructions.value
				fragment.analytics.logEvent(EventInstructionsContinue(showUnit ?: false))
			}
			1 -> {
				// A null StoreInfo logs nothing.
				val info = it as StoreInfo?
				if (info != null) fragment.analytics.logScreenView(EventFuelAndGoService("fuelandgo_instructions", info.id, info.name))
			}
			2, 3 -> onEvent(it as Unit?)
			else -> {
				val url = it as String
				// actionBarState must hold a value here, or the cast throws.
				val page = fragment.actionBarState.value as ActionBarState
				fragment.navigate(OpenUrlDirection(url, page))
			}
		}
	}
}
