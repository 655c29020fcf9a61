package unnamed

import android.content.res.Resources
import android.view.View
import au.com.jalreto.R
import au.com.jalreto.data.models.users.SvUserProfile
import au.com.jalreto.databinding.FragmentPapSelectAmountBinding
import au.com.jalreto.ui.home.pap.PapSelectAmountFragment
import au.com.jalreto.ui.home.pap.PapTrxDetailFragment

// Cases of FragmentActionLambda that no code of this app constructs: R8 copies of library internals
// that reach private library members (DataStore's write completion, a navigator, a liveData block,
// a search view trigger, a scan task) / screens of another version (an amount list on the pay at
// pump amount screen, consent state, a report-transaction action, a quick tour adapter). Kept as
// they were; this file stays out of the build.

// invoke, kinds 2, 17, 19, 24 and 25
private fun FragmentActionLambda.case2(v: Any?): Any? {
    return when (caseId) {
            2 -> NavigatorAction(2, target as NavigatorViewModel, v as NavigationEntry)
            17 -> {
                val result = v as ResultWrapper<*>?
                if (result is SuccessResult<*>) {
                    val (amounts, selectedIndex, preselectedAmount) =
                        result.value as Triple<List<Int>, Int, Int?>
                    val fragment = target as PapSelectAmountFragment
                    // Throws if defaultAmount holds null or a non-Number.
                    val currentKey = (fragment.defaultAmount.value as Number).toInt()
                    val adapter = AmountAdapter(
                        amounts,
                        selectedIndex,
                        currentKey,
                        fragment.listener,
                        preselectedAmount
                    )
                    val papAmountList = (fragment.viewBinding as FragmentPapSelectAmountBinding).papAmountList
                    // The gap is in dp and is converted to pixels with the system density; at
                    // density 2.0 each 16 becomes 32 px.
                    val spacing = 16f
                    papAmountList.addItemDecoration(
                        SpacingItemDecoration(
                            (Resources.getSystem().displayMetrics.density * spacing).toInt(),
                            (spacing * Resources.getSystem().displayMetrics.density).toInt()
                        )
                    )
                    (fragment.viewBinding as FragmentPapSelectAmountBinding).papAmountList.setHasFixedSize(true)
                    (fragment.viewBinding as FragmentPapSelectAmountBinding).papAmountList.adapter = adapter
                } else if (result is ErrorResult<*>) {
                    val fragment = target as PapSelectAmountFragment
                    val onConfirm = PapSelectAmountCallback(fragment, 2)
                    val dialogProvider = (fragment.locator as ServiceLocator).get(AlertDialogProvider::class)
                    val activity = fragment.requireActivity()
                    val dialog = DialogFactory.create(
                        dialogProvider,
                        activity,
                        null,
                        null,
                        DialogButtonCallback(1, onConfirm),
                        30
                    )
                    // The dialog cannot be dismissed by tapping outside; only its buttons close
                    // it.
                    dialog.setCancelable(false)
                    dialog.show(fragment.childFragmentManager, null)
                }
                Unit
            }
            19 -> {
                val state = v as ConsentState?
                val profile = target as SvUserProfile
                // Throws if state, textConsent or bulkEmailConsent is null.
                state!!.copy(
                    textConsentVal = profile.textConsent!!,
                    bulkEmailConsentVal = profile.bulkEmailConsent!!
                )
            }
            24 -> LiveDataBuilders.liveData(
                null,
                TriggeredLoadBlock(target as TriggeredLoader, null),
                3
            )
            25 -> {
                val searchView = v as SearchViewHandle
                val trigger = target as OneShotTrigger
                // The holder is created once; later calls keep the first search view.
                if (trigger.searchHolder == null) {
                    val holder = SearchViewHolder()
                    holder.searchView = searchView
                    trigger.searchHolder = holder
                }
                trigger.updateSearchView()
                if (trigger.autoFocus) {
                    val page = OneShotTrigger.activePage(trigger)
                    if (page != null) {
                        val pageSearchView = page.searchView
                        if (pageSearchView != null) {
                            pageSearchView.setIconified(false)
                            pageSearchView.requestFocusFromTouch()
                        }
                    }
                }
                Unit
            }
        else -> null
    }
}

// invoke(View), kinds 16, 18 and else
private fun FragmentActionLambda.case16(view: View) {
    when (caseId) {
            16 -> (target as ClosableDialog).dismiss()
            18 -> {
                val fragment = target as PapTrxDetailFragment
                FragmentExtensions.trackTransaction(fragment)
                NavigationHelper.findNavController(fragment).navigate(R.id.action_trxDetail_to_reportPapTrx)
            }
            else -> (target as QuickTourAdapter).onFooterClickListener.invoke()
    }
}

// invoke(Throwable?), kinds 0 and 28
private fun FragmentActionLambda.case0(e: Throwable?) {
    when (caseId) {
            0 -> {
                // A failure is posted only for a non-null error; the path is removed from
                // activeFiles either way.
                if (e != null) {
                    (target as CacheWriter).status.post(FailureState(e))
                }
                // activeFiles is shared, so it is changed only under activeFilesLock.
                synchronized(CacheWriter.activeFilesLock) {
                    CacheWriter.activeFiles.remove((target as CacheWriter).file().absolutePath)
                }
            }
            28 -> (target as ScanTask).cancel()
    }
}

// invoke(String), kind 1
private fun FragmentActionLambda.case1(key: String): Boolean {
    when (caseId) {
            1 -> {
                val state = target as PapState
                val pending = state.pending
                val groups = (state.values.value as Map<*, *>).values
                val keys = ArrayList<Any?>()
                for (group in groups as Iterable<KeyGroup>) {
                    keys.addAll(group.keys)
                }
                // True only when key appears in none of pending, the group keys or other; with
                // pending ["a"] and a group ["b"], "c" is true and "b" is false.
                return !(pending + keys + (state.other.value as List<*>)).contains(key)
            }
        else -> return false
    }
}
