/*
 * Routes many fragment callbacks through one function object, choosing behaviour by the id fixed
 * at construction. invoke(Any?) casts the payload and either hands it to a typed overload (View
 * clicks, Int progress, Boolean visibility) or handles it inline: refreshing the two photo slots,
 * reacting to a submit result, or storing a picked photo URI. Each overload switches on the same
 * id again, and ids it does not list fall into its else branch. All state lives in the fragment:
 * its photoViewModel, homeViewModel and viewBinding.
 */
package unnamed

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import au.com.jalreto.R
import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment
import java.net.SocketTimeoutException

class FeedbackClickHandler(
    private val fragment: FeedbackFragment,
    private val id: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            // The cast selects the invoke(View) overload; a payload of any other type throws
            // ClassCastException before any branch runs.
            0 -> this(p1 as View)
            1 -> handlePhotoProgress(p1 as Int?)
            2 -> {
                // Only asserts the payload is Unit; everything this branch needs is read from the
                // fragment's photoViewModel.
                p1 as Unit
                fragment.photoViewModel.photoOneUpload.fileUri?.let {
                    fragment.viewBinding.photoOne.let { image ->
                        image.setImageResource(android.R.color.transparent)
                        image.setImageURI(it)
                    }
                    // With no fileUri the whole layout is hidden instead, in the run branch below.
                    fragment.viewBinding.photoOneLayout.visibility = View.VISIBLE
                } ?: run { fragment.viewBinding.photoOneLayout.visibility = View.GONE }
                fragment.photoViewModel.photoTwoUpload.fileUri?.let {
                    fragment.viewBinding.photoTwo.let { image ->
                        image.setImageResource(android.R.color.transparent)
                        image.setImageURI(it)
                    }
                    fragment.viewBinding.photoTwoLayout.visibility = View.VISIBLE
                } ?: run { fragment.viewBinding.photoTwoLayout.visibility = View.GONE }
                // Take and select photo stay enabled only while a photo slot is free
                if (fragment.freePhotoSlot < 1) {
                    // For example, a freePhotoSlot of 0 disables both buttons, while 1 or 2
                    // enables them, the same position > 0 test the camera click uses.
                    fragment.viewBinding.takeAPhotoBtn.isEnabled = false
                    fragment.viewBinding.selectAPhotoBtn.isEnabled = false
                } else {
                    fragment.viewBinding.takeAPhotoBtn.isEnabled = true
                    fragment.viewBinding.selectAPhotoBtn.isEnabled = true
                }
                fragment.updateSubmitButton()
            }
            3 -> handlePhotoProgress(p1 as Int?)
            4 -> this(p1 as View)
            5 -> this(p1 as View)
            6 -> this(p1 as View)
            7 -> this(p1 as View)
            8 -> this(p1 as View)
            9 -> this(p1 as View)
            10 -> this(p1 as View)
            11 -> this(p1 as View)
            12 -> {
                p1 as ResultWrapper<*>
                // Loading is on only for a LoadingResult; a success or error result switches it
                // off, and LoadingResult needs nothing further below.
                fragment.photoViewModel.submitLoading.setLoading(p1 is LoadingResult)

                when (p1) {
                    is SuccessResult<*> -> {
                        // On success the screen navigates away and logs a "Success" event with an
                        // empty detail.
                        fragment.navigate(
                            FeedbackNavAction(
                                R.id.actionSubmitped
                            )
                        )
                        fragment.analytics.logEvent(
                            EventContactUs(
                                (fragment.args.reason), "Success", ""
                            )
                        )
                    }

                    is ErrorResult -> {
                        // The overlay is hidden only here; the success branch leaves it as is and
                        // navigates instead.
                        fragment.viewBinding.loadingOverlayView.visibility = View.GONE
                        val exception = p1.error
                        when (exception) {
                            is SocketTimeoutException -> {
                                // A timeout shows a fixed string resource rather than the
                                // exception text, while the log still records the formatted
                                // exception.
                                FeedbackFragment.showPickerDialog(fragment, fragment.getString(2132017379))

                                fragment.analytics.logEvent(
                                    EventContactUs(
                                        (fragment.args.reason), "Fail",
                                        ThrowableFormatter.format(exception)
                                    )
                                )
                            }
                            else -> {
                                // Other errors show the localized message, which may be null,
                                // including when the error itself is null; the log then records an
                                // empty string.
                                FeedbackFragment.showPickerDialog(fragment, exception?.localizedMessage)

                                fragment.analytics.logEvent(
                                    EventContactUs(
                                        (fragment.args.reason), "Fail",
                                        exception?.localizedMessage ?: ""
                                    )
                                )
                            }
                        }
                    }
                }
            }
            13 -> {
                (p1 as Pair<Uri, Int>?)?.apply {
                    fragment.setPhotoUri(first, second)
                }
            }
            // Ids 14 to 17 go to the Boolean overload, where 17 lands in its else branch.
            14 -> this(p1 as Boolean?)
            15 -> this(p1 as Boolean?)
            16 -> this(p1 as Boolean?)
            17 -> this(p1 as Boolean?)
            else -> handlePhotoProgress(p1 as Int?)
        }
    }

    /**
     * Handles click ids 0 and 4 to 11; id 11, like any unlisted id, reaches the else branch that
     * picks from the gallery.
     */
    operator fun invoke(view: View) {
        when (id) {
            0 -> {
                // freePhotoSlot 2, for example, opens the camera screen with PhotoPosition 2; with
                // 0 the click does nothing.
                fragment.freePhotoSlot.let { position ->
                    if (position > 0) {
                        AnalyticsTracker3.openFragment(
                            fragment,
                            "CameraFragment",
                            2131820545,
                            argumentsOf("FeedbackFragment" to true, "PhotoPosition" to position),
                            2131362409
                        )
                    }
                }
            }
            4 -> {
                // Each id pair covers both photos: 4/5 preview, 6/7 remove and 8/9 retry slots 1
                // and 2.
                FeedbackFragment.showPhotoPreview(fragment, 1)
            }
            5 -> {
                FeedbackFragment.showPhotoPreview(fragment, 2)
            }
            6 -> {
                fragment.photoViewModel.removePhotoOne()
            }
            7 -> {
                fragment.photoViewModel.removePhotoTwo()
            }
            8 -> {
                fragment.photoViewModel.retryUpload(1)
            }
            9 -> {
                fragment.photoViewModel.retryUpload(2)
            }
            10 -> {
                val scope = AppHelpers.getOrCreateLifecycleScope(fragment.viewLifecycleOwner)
                // The scope comes from viewLifecycleOwner rather than from the fragment itself.
                CoroutineLauncher.launch(scope, null, FeedbackSubmitLambda(fragment, null), 3)
            }
            else -> {
                val context = fragment.requireContext()
                // With permission granted, the picker result returns to the fragment's
                // onActivityResult under request code 14.
                if (DataFetcher.hasImagePermission(context)) {
                    val intent =
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.type = "image/*"
                    fragment.startActivityForResult(intent, 14)
                } else {
                    val permission =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            Manifest.permission.READ_MEDIA_IMAGES
                        else
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    // When a rationale is due, a non-cancelable dialog appears first, so it closes
                    // only through its two buttons.
                    if (fragment.shouldShowRequestPermissionRationale(permission)) {
                        val builder = AlertDialogBuilder(fragment.requireContext())

                        builder.create().apply {
                            setTitle(2132018118)
                            setMessage(fragment.getString(2132018117))
                            setCancelable(false)

                            setButton(
                                DialogInterface.BUTTON_NEGATIVE,
                                this.context.getString(2132018120),
                                DefaultClickListener(13)
                            )
                            setButton(
                                DialogInterface.BUTTON_POSITIVE,
                                fragment.getString(2132018121),
                                DialogClickListener(fragment, 4)
                            )
                        }.show()
                    } else {
                        // Otherwise the permission is requested directly, and the answer arrives
                        // in onRequestPermissionsResult with request code 7000.
                        fragment.requestPermissions(
                            arrayOf(permission),
                            7000
                        )
                    }
                }


            }
        }
    }

    /**
     * Id 1 sets photoTwo progress; every other id except 3, including outer ids above 17, sets
     * photoOne progress, and a null value throws at !!.
     */
    fun handlePhotoProgress(value: Int?) {
        when (id) {
            1 -> fragment.viewBinding.photoTwoProgressBar.progress = value!!
            3 -> {
                // The value names the slot to remove, 1 or 2; any other value removes nothing but
                // still closes the full view.
                when (value) {
                    1 -> {
                        fragment.photoViewModel.removePhotoOne()
                    }
                    2 -> {
                        fragment.photoViewModel.removePhotoTwo()
                    }
                }
                fragment.viewBinding.fullPhotoDisplay.visibility = View.GONE
                fragment.viewBinding.fullPhotoDisplay.setImageResource(android.R.color.transparent)
                // -1 and false reset the home state so that no full-size photo is recorded as
                // open.
                fragment.homeViewModel.fullPhotoPosition = -1
                fragment.homeViewModel.fullPhotoShown.update(false)
            }
            else -> fragment.viewBinding.photoOneProgressBar.progress = value!!
        }
    }

    /**
     * A null visible throws at !! in every branch.
     */
    operator fun invoke(visible: Boolean?) {
        when (id) {
            14 -> fragment.viewBinding.photoOneProgressBar.visibility =
                if (visible!!) View.VISIBLE else View.GONE
            15 -> fragment.viewBinding.photoTwoProgressBar.visibility =
                if (visible!!) View.VISIBLE else View.GONE
            16 -> {
                fragment.viewBinding.photoOneRetryButton.visibility =
                    if (visible!!) View.VISIBLE else View.GONE
                // The error text follows hasUploadError, not the flag passed in, so hiding one
                // retry button leaves the text shown while an error is still reported.
                fragment.viewBinding.photoErrorText.visibility =
                    if (fragment.photoViewModel.hasUploadError()) View.VISIBLE else View.GONE
            }
            else -> {
                fragment.viewBinding.photoTwoRetryButton.visibility =
                    if (visible!!) View.VISIBLE else View.GONE
                fragment.viewBinding.photoErrorText.visibility =
                    if (fragment.photoViewModel.hasUploadError()) View.VISIBLE else View.GONE
            }
        }

    }
}
