/*
 * Routes many SelfieFragment callbacks through one function object, where the caseId fixed at
 * construction picks what each incoming value does. invoke casts its argument to the type that
 * case expects and either acts on the fragment's view models, binding and nav controller directly,
 * or forwards to invoke(View), handleUri or handleUnitEvent, which switch on the same caseId
 * again. Case 12 and case 13 work as a pair: 12 records a pending upload-selfie action, and 13
 * launches the recorded action once a success result arrives. A value of the wrong type throws
 * ClassCastException.
 */
package unnamed

import android.animation.ObjectAnimator
import android.net.Uri
import android.view.View
import au.com.jalreto.databinding.SelfieFragmentBinding
import au.com.jalreto.domain.models.payment.SelfieOrigin
import au.com.jalreto.domain.models.payment.WalletState
import au.com.jalreto.ui.home.mco.registration.SelfieFragment

/**
 * One instance is made per caseId, and the id never changes afterwards.
 */
class SelfieFragmentHandler(val fragment: SelfieFragment, val caseId: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseId) {
            // These cases forward to handleUnitEvent, which branches on caseId a second time.
            0 -> handleUnitEvent(p1 as Unit)
            1 -> handleUnitEvent(p1 as Unit)
            2 -> handleUnitEvent(p1 as Unit)
            3 -> {
                // successLiveData is signalled whatever the flag is; only a false value also
                // resets and navigates away.
                val granted = p1 as Boolean
                fragment.imageViewModel.value.successLiveData.send(null)
                if (!granted) {
                    SelfieFragment.resetAndNavigate(fragment)
                }
            }

            4 -> handleUnitEvent(p1 as Unit)
            5 -> fragment.displayError(p1 as Exception)
            6 -> handleUri(p1 as Uri?)
            7 -> {
                // Animates the progress bar from range.start to range.end over 1.5 seconds.
                val range = p1 as ProgressRange
                ObjectAnimator.ofInt(
                    (fragment.viewBinding as SelfieFragmentBinding).progressBar,
                    "progress",
                    range.start,
                    range.end
                ).setDuration(1500L).start()
            }

            8 -> handleUri(p1 as Uri?)
            9 -> {
                // The list needs at least two String entries; the first goes only into the legal
                // details text, while the second goes into both texts.
                val selfieLinks = p1 as List<*>
                val firstLink = selfieLinks[0] as String
                val secondLink = selfieLinks[1] as String
                TextAnnotationUtils.setFormattedText(
                    (fragment.viewBinding as SelfieFragmentBinding).checkboxConsent,
                    2132017717,
                    true,
                    *arrayOf(secondLink)
                )
                TextAnnotationUtils.setFormattedText(
                    (fragment.viewBinding as SelfieFragmentBinding).selfieLegalDetails,
                    2132018008,
                    false,
                    *arrayOf(firstLink, secondLink)
                )
                // The colour is resolved against the activity's theme, so themed colour values
                // apply to the consent checkbox links.
                val color = fragment.resources.getColor(
                    2131099726,
                    fragment.requireActivity().theme
                )
                (fragment.viewBinding as SelfieFragmentBinding).checkboxConsent.setLinkTextColor(color)
            }

            // The View cast selects the invoke(View) overload instead of re-entering this method.
            10 -> invoke(p1 as View)
            11 -> invoke(p1 as View)
            12 -> invoke(p1 as View)
            13 -> {
                // A null result matches no branch, so nothing happens.
                val result = p1 as ResultWrapper<*>?
                if (result is SuccessResult<*>) {
                    // After delete-selfie or upload-selfie is launched, or an unrecognised action
                    // is skipped, the pending action is cleared so a later success does not replay
                    // it.
                    when (fragment.photoViewModel.pendingAction()) {
                        "delete-selfie" -> {
                            val viewModel = fragment.viewModel
                            // The last argument is the default-argument mask.
                            CoroutineLauncher.launch(
                                ViewModelScopes.scopeOf(viewModel),
                                DispatcherProvider.background,
                                DeleteSelfieJob(viewModel, null),
                                2
                            )
                        }

                        "upload-selfie" -> {
                            val viewModel = fragment.viewModel
                            CoroutineLauncher.launch(
                                ViewModelScopes.scopeOf(viewModel),
                                null,
                                UploadSelfieJob(viewModel, null),
                                3
                            )
                        }
                    }
                    fragment.photoViewModel.clearPendingAction()
                } else if (result is ErrorResult) {
                    fragment.photoViewModel.clearPendingAction()
                    // The pending action is dropped before the error is shown, and nothing is
                    // shown when the error is null.
                    result.error?.let { fragment.displayError(it) }
                } else if (result is PendingResult) {
                    fragment.photoViewModel.pendingAction()
                }
            }

            // A null state or any state other than the three listed is ignored.
            14 -> when (p1 as SelfieState?) {
                // The values sent follow View visibility constants (0 visible, 4 invisible, 8
                // gone): once loaded, progress shows, the idle view hides and the screen-level
                // progress is removed.
                SelfieState.SDK_LOADED -> {
                    fragment.selfieViewModel.progressLiveData.update(0)
                    fragment.selfieViewModel.idleLiveData.update(4)
                    (fragment.viewBinding as SelfieFragmentBinding).subtitle.text =
                        fragment.getString(2132017940)
                    fragment.viewModel.progressVisibility.update(8)
                }

                SelfieState.UPDATING_SDK -> {
                    fragment.selfieViewModel.progressLiveData.update(0)
                    fragment.selfieViewModel.idleLiveData.update(4)
                }

                // ERROR swaps the loading layout: progress becomes invisible, the idle view
                // becomes visible, and the error and hint flags are cleared.
                SelfieState.ERROR -> {
                    fragment.selfieViewModel.errorLiveData.update(false)
                    fragment.viewModel.hintVisibility.update(false)
                    fragment.selfieViewModel.progressLiveData.update(4)
                    fragment.selfieViewModel.idleLiveData.update(0)
                }

                else -> {}
            }

            15 -> {
                // The wallet state travels to the next destination as a navigation argument.
                val walletState = p1 as WalletState
                fragment.navController.navigate(SelfieWalletDirections(walletState))
            }

            16 -> handleUnitEvent(p1 as Unit)
            else -> handleUnitEvent(p1 as Unit)
        }
    }

    /**
     * Case 10 asks for confirmation in a dialog, case 11 returns the screen to its upload-ready
     * layout, and any other id records upload-selfie for case 13 to act on.
     */
    fun invoke(view: View) {
        when (caseId) {
            10 -> {
                val dialog = AlertDialogBuilder(fragment.requireContext()).create()
                dialog.setTitle(2132017723)
                dialog.setMessage(fragment.getString(2132017722))
                // Without cancelling, the dialog can only be closed by the positive (-1) or
                // negative (-2) button.
                dialog.setCancelable(false)
                dialog.setButton(-1, fragment.getString(2132017721), DialogClickListener(fragment, 3))
                dialog.setButton(-2, fragment.getString(2132017720), DefaultClickListener(5))
                dialog.show()
            }

            11 -> {
                fragment.selfieViewModel.errorLiveData.update(false)
                fragment.viewModel.hintVisibility.update(false)
                (fragment.viewBinding as SelfieFragmentBinding).subtitle.text =
                    fragment.getString(2132017729)
                fragment.viewModel.progressVisibility.update(0)
                fragment.viewModel.uploadButtonVisibility.update(0)
            }

            else -> fragment.photoViewModel.requestAction("upload-selfie")
        }
    }

    /**
     * Case 6 needs a non-null uri, and the !! throws otherwise; other ids show the photo only when
     * a uri is present.
     */
    fun handleUri(uri: Uri?) {
        when (caseId) {
            6 -> {
                val existingPhotoUri = uri!!
                fragment.viewModel.bannerVisibility.update(0)
                fragment.viewModel.progressVisibility.update(8)
                fragment.viewModel.uploadButtonVisibility.update(8)
                fragment.loadImage(existingPhotoUri)
            }

            else -> if (uri != null) {
                fragment.showPhoto(uri)
            }
        }
    }

    fun handleUnitEvent(
        unit: Unit
    ) {
        when (caseId) {
            // Pops the current destination inclusively, which leaves this screen.
            0 -> fragment.navController.popBackStack(
                fragment.navController.currentDestination().id,
                true
            )

            1 -> SelfieFragment.closeSelfie(fragment)
            // The last argument is the default-argument mask.
            2 -> FragmentNavigation.openFragment(fragment, "CameraFragment", 2131820545, null, 2131362409, 4)
            4 -> SelfieFragment.resetAndNavigate(fragment)
            16 -> FragmentNavigation.openFragment(fragment, "CameraFragment", 2131820545, null, 2131362409, 4)
            else -> {
                // Reached by any caseId outside 0 to 16; the parent is told the photo was uploaded
                // before any navigation based on origin.
                val parent = fragment.requireParentFragment()
                FragmentResults.sendResult(parent, BundleUtils.fromPairs("PHOTO_UPLOADED" to true))
                when (fragment.args.value.origin) {
                    SelfieOrigin.MCO_REGISTRATION -> {
                        val onComplete = SelfieCompletionCallback(fragment, 2)
                        val provider = fragment.payProvider as PayProvider
                        // The registration job runs only while the fragment's lifecycle is active,
                        // and SelfieCompletionCallback case 2 handles its completion.
                        LifecycleScopes.scopeOf(fragment).launchWhenActive(
                            RegistrationCompletionJob(provider, fragment, onComplete, null)
                        )
                    }

                    SelfieOrigin.SETTINGS -> SelfieFragment.closeSelfie(fragment)
                    else -> {}
                }
                val imageViewModel = fragment.imageViewModel.value
                // The camera's readiness decides whether the cancel or the success event fires.
                if (imageViewModel.cameraReady) {
                    imageViewModel.cancelLiveData.send(null)
                } else {
                    imageViewModel.successLiveData.send(null)
                }
            }
        }
    }
}
