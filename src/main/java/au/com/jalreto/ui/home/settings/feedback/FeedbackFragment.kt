/*
 * Runs a feedback form whose visible fields depend on the journey type passed in the navigation
 * args. The form collects a date and a time from picker dialogs, a description, an optional postal
 * address and up to two photo attachments. The attachments live in a view model scoped to the
 * parent fragment. Date and time come back through onActivityResult under the fragment's own
 * request codes. Gallery images arrive after a storage permission check, and camera captures
 * arrive through the activity-scoped selfie view model. Every change to the date, description or
 * postal address recomputes the submit button, and the view model's submitted event moves on to
 * the success screen.
 */
package au.com.jalreto.ui.home.settings.feedback

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentFeedbackFormBinding
import au.com.jalreto.domain.models.messaging.ActionBarAction
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import java.io.InputStream
import javax.inject.Inject
import unnamed.Analytics
import unnamed.AppFragmentFactory
import unnamed.BaseInjectedFragment
import unnamed.DataFetcher
import unnamed.DatePickerFragment
import unnamed.DialogFactoryProvider
import unnamed.DialogViewModel
import unnamed.ErrorManager
import unnamed.FeedbackFragmentArgs
import unnamed.FeedbackFragmentDirections
import unnamed.FeedbackViewModel
import unnamed.FragmentCallbacks
import unnamed.FragmentInjector
import unnamed.SelfieCaptureViewModel
import unnamed.TimePickerDialogFragment
import unnamed.ViewModelFactory
import unnamed.createDialogFragment
import unnamed.doOnDebouncedClick
import unnamed.formatColonsRemoveEndSpace

/**
 * Built through injection. The one view model factory supplies all three view models, and the
 * dialog factory provider builds the message dialog shown when both photo slots are taken.
 */
class FeedbackFragment @Inject constructor(
    private val viewModelFactory: ViewModelFactory,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory?,
    androidInjector: FragmentInjector?,
    private val dialogFactoryProvider: DialogFactoryProvider,
    private val analytics: Analytics,
) : BaseInjectedFragment<FragmentFeedbackFormBinding>(errorManager, fragmentFactory, androidInjector) {

    override val analyticScreenName: String = "Feedback form"

    override val layoutId: Int = R.layout.fragment_feedback_form
    /**
     * Activity-scoped, so the drawer state, the action bar state and the full-screen photo flags
     * set here are shared with the hosting activity's other screens.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>(factoryProducer = { viewModelFactory })

    /**
     * Owned by the parent fragment rather than this one, so the photo slots, file sizes and form
     * events outlive this fragment's own instance, including trips to the camera screen and back.
     */
    private val photoViewModel by viewModels<FeedbackViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    /**
     * Activity-scoped, so a capture made on the camera screen reaches this fragment through
     * selfieCaptured once it returns.
     */
    private val selfieCaptureViewModel by activityViewModels<SelfieCaptureViewModel>(factoryProducer = { viewModelFactory })
    private val args by navArgs<FeedbackFragmentArgs>()
    /**
     * Request codes that onActivityResult matches to tell a date result from a time result; the
     * picker dialogs receive them through setTargetFragment.
     */
    val requestCodeDate: Int = 11
    val requestCodeTime: Int = 12
    private val MAX_ATTACHMENT_SIZE = 1000
    private var selectedDate: String? = null
    private var selectedTime: String? = null
    /**
     * Written by both the description text watcher and the view model's description observer; it
     * is one of the three inputs to updateSubmitButton.
     */
    private var descriptionValid = false
    /**
     * True for every journey type except general feedback. While true, updateSubmitButton does not
     * require a postal address.
     */
    private var postalAddressHidden = false

    /**
     * Created once per fragment instance, so every tap on the date or time field shows the same
     * dialog object again.
     */
    val datePicker = DatePickerFragment()
    val timePicker = TimePickerDialogFragment()

    private var photoOneIndex = 0
    private var photoTwoIndex = 0

    private val binding: FragmentFeedbackFormBinding
        get() = viewBinding

    /**
     * Returns the first slot, checking 1 before 2, whose file URI is still null, or -1 when both
     * hold a photo. Example: photo1 set and photo2 empty gives 2.
     */
    private fun getFreePhotoSlot(): Int {
        if (photoViewModel.photo1.fileUri == null) return 1
        if (photoViewModel.photo2.fileUri == null) return 2
        return -1
    }

    /**
     * Stores the URI in the chosen slot, then asks the view model to refresh that slot's buttons.
     * An index other than 1 or 2 stores nothing but still triggers the refresh.
     */
    fun setPhotoUri(uri: Uri, index: Int) {
        when (index) {
            1 -> photoViewModel.photo1.fileUri = uri
            2 -> photoViewModel.photo2.fileUri = uri
        }
        photoViewModel.refreshButtonStates(index)
    }

    private val descriptionWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Reads the field itself rather than s; text made only of spaces counts as invalid.
            descriptionValid = !binding.description.text.isNullOrBlank()
            updateSubmitButton()
        }
    }

    private val postalAddressWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Only re-checks the button; the address text is read inside updateSubmitButton.
        override fun afterTextChanged(s: Editable?) {
            updateSubmitButton()
        }
    }

    /**
     * Enabled only when a date is present, the description is non-blank, and the address is either
     * hidden or non-blank. Example: a date set, description "late" and the complaint type (address
     * hidden) give enabled. The same inputs for general feedback with an empty address give
     * disabled. The time field plays no part.
     */
    private fun updateSubmitButton() {
        binding.submitButton.isEnabled =
            !binding.whenDidItHappen.text.isNullOrEmpty() && descriptionValid &&
                (postalAddressHidden || !binding.postalAddress.text.isNullOrBlank())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancelled picker, changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // The pickers return their value as string extras; a missing extra clears the field,
            // which for the date also disables submit.
            if (requestCode == requestCodeDate) {
                selectedDate = data?.getStringExtra("selectedDate")
                binding.whenDidItHappen.setText(selectedDate)
                updateSubmitButton()
            }else if (requestCode == requestCodeTime) {
                selectedTime = data?.getStringExtra("selectedTime")
                binding.estimatedTime.setText(selectedTime)
                updateSubmitButton()
            } else if (requestCode == 14) {
                data?.data?.also { uri ->
                    val photoStream: InputStream? =
                        requireContext().contentResolver.openInputStream(uri)
                    val freeSlot = getFreePhotoSlot()
                    val photoUri = photoViewModel.saveSelectedFileForPhotoSlot(photoStream!!.readBytes(), freeSlot)
                    setPhotoUri(photoUri, freeSlot)
                    photoStream.close()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registers a callback for this fragment that pops one entry off the navigation back
        // stack.
        FragmentCallbacks.register({ findNavController().popBackStack() }, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The base class inflates the layout here; binding is only usable after this call, so
        // every click setup below must follow it.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.whenDidItHappen.doOnDebouncedClick {
            // setTargetFragment routes the dialog's result to this fragment's onActivityResult
            // under requestCodeDate.
            datePicker.setTargetFragment(this, requestCodeDate)
            datePicker.show(parentFragmentManager, null)
        }
        binding.estimatedTime.doOnDebouncedClick {
            timePicker.setTargetFragment(this, requestCodeTime)
            timePicker.show(parentFragmentManager, null)
        }
        binding.description.movementMethod = ScrollingMovementMethod()
        binding.takeAPhotoBtn.doOnDebouncedClick {
            // The capture comes back through selfieCaptureViewModel.selfieCaptured, which is
            // observed in onViewCreated.
            findNavController().navigate(FeedbackFragmentDirections.actionFeedbackFormToSelfieCamera())
        }
        return view
    }

    /**
     * Shows a message dialog with a single button whose action is empty.
     */
    private fun showPickerDialog(message: String) {
        val onOkClick: () -> Unit = {}

        val dialog = dialogFactoryProvider
            .getFactory(DialogViewModel::class)
            .createDialogFragment(
                requireActivity(), null, null,
                dialogConfigurator = {
                    setMessage(message)
                    setSingleButton(onOkClick)
                },
            )
        // Not cancelable, so only the button closes it.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, null)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Continues the permission request made by the select-photo button. The picker opens
            // only if the permission is now held; a denial does nothing.
            7000 -> {
                if (DataFetcher.hasStoragePermission(requireContext())) {
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    )
                    intent.type = "image/*"
                    // Uses the same request code as the select-photo button, so the result lands
                    // in the onActivityResult branch that stores the image.
                    startActivityForResult(intent, 14)
                }
            } else -> {}
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from the camera screen. The drawer, the
        // action bar and the existing photos are therefore reapplied each time.
        homeViewModel.openNavigationDrawer(false)
        homeViewModel.showActionBar(
            ActionBarState(
                true, true, getString(R.string.feedback_title), false, ActionBarAction(
                    CtaAction.Dismiss
                )
            )
        )
        photoViewModel.loadExistingPhotos()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors while wiring keyboard dismissal are swallowed, so the rest of the form still gets
        // set up.
        try {
            setupTouchDismiss(view)
        } catch (_: Exception) {
        }
        photoOneIndex = 0
        photoTwoIndex = 0

        val deviceInfo = args.deviceInfo

        // Filter which fields are shown on Feedback form based on the type of journey
        val type = args.feedBackType

        // The type is matched against localized label strings, so the argument must carry exactly
        // the same resource text; any unknown type falls to the else branch. Only general feedback
        // shows the postal address and requires it for submit.
        when (type) {
            getString(R.string.lbl_general_feedback) -> {
                binding.attachmentsLabel.text = getString(R.string.lbl_optional_attach_images)
                binding.whichStore.text = getString(R.string.lbl_which_7eleven)
                binding.postalAddressLabel.visibility = View.VISIBLE
                binding.postalAddress.visibility = View.VISIBLE
                binding.postalAddressExplainText.visibility = View.VISIBLE
                postalAddressHidden = false
            }
            getString(R.string.lbl_complaint) -> {
                binding.whichStore.text = getString(R.string.lbl_which_7eleven_not_sure)
                binding.attachmentsLabel.text = getString(R.string.lbl_optional_attach_images)
                binding.postalAddressLabel.visibility = View.GONE
                binding.postalAddress.visibility = View.GONE
                binding.postalAddressExplainText.visibility = View.GONE
                postalAddressHidden = true
            }
            // These four types ask for a screenshot rather than an image.
            getString(R.string.lbl_voucher_rewards),
            getString(R.string.lbl_signin_issues),
            getString(R.string.lbl_payment_related),
            getString(R.string.lbl_loyalty_membership) -> {
                binding.attachmentsLabel.text = getString(R.string.lbl_optional_attach_screenshot)
                binding.whichStore.text = getString(R.string.lbl_which_7eleven)
                binding.postalAddressLabel.visibility = View.GONE
                binding.postalAddress.visibility = View.GONE
                binding.postalAddressExplainText.visibility = View.GONE
                postalAddressHidden = true
            }
            else -> {
                binding.whichStore.text = getString(R.string.lbl_which_7eleven_not_sure)
                binding.attachmentsLabel.text = getString(R.string.lbl_optional_attach_images)
                binding.postalAddressLabel.visibility = View.GONE
                binding.postalAddress.visibility = View.GONE
                binding.postalAddressExplainText.visibility = View.GONE
                postalAddressHidden = true
            }
        }

        binding.whenDidItHappen.gravity = Gravity.CENTER_VERTICAL
        binding.estimatedTime.gravity = Gravity.CENTER_VERTICAL
        // Each watcher recomputes the submit button on every edit.
        binding.description.addTextChangedListener(descriptionWatcher)
        binding.postalAddress.addTextChangedListener(postalAddressWatcher)

        // Display device data
        with(binding) {
            relatedToTitle.text = getString(R.string.lbl_feedback_header, args.feedBackType)
            customerLoyaltyId.text = getString(R.string.lbl_loyalty_number, deviceInfo.loyaltyId).formatColonsRemoveEndSpace()
            customerEmail.text = getString(R.string.lbl_email, deviceInfo.customerEmail).formatColonsRemoveEndSpace()
            customerName.text = getString(R.string.lbl_first_and_last_name, deviceInfo.customerName).formatColonsRemoveEndSpace()
            loadingOverlayView.visibility = View.GONE
        }

        // With a free slot, this opens the gallery picker if storage permission is held. Otherwise
        // it requests the permission and carries on in onRequestPermissionsResult. With both slots
        // full, it shows the limit dialog instead.
        binding.selectAPhotoBtn.doOnDebouncedClick {
            val freeSlot = getFreePhotoSlot()
            if (freeSlot != -1) {
                //we have an available slot for a photo
                if (DataFetcher.hasStoragePermission(requireContext())) {
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    )
                    intent.type = "image/*"
                    startActivityForResult(intent, 14)
                } else {
                    requestPermissions(storagePermissions.toTypedArray(), 7000)
                }
            } else {
                showPickerDialog(getString(R.string.max_number_of_photos_attached_error))
            }
        }

        // Each new file URI from the view model is saved into the first free slot and validated.
        // When both slots are full, it is dropped without any message.
        photoViewModel.fileUri.observe(viewLifecycleOwner) { uri ->
            val slot = getFreePhotoSlot()
            if (slot != -1) {
                photoViewModel.saveSelectedFileForPhotoSlot(uri,slot)
                photoViewModel.validatePhotoAttachment(slot)
            }
        }

        // Unlike the observer above, a full set of slots here shows a toast. After handling, the
        // value is reset to null so the same capture is not applied again when the observer
        // re-subscribes. The null check skips that reset value.
        selfieCaptureViewModel.selfieCaptured.observe(viewLifecycleOwner) { uri ->
            if (uri != null) {
                val slot = getFreePhotoSlot()
                if (slot != -1) {
                    photoViewModel.saveSelectedFileForPhotoSlot(uri, slot)
                    photoViewModel.validatePhotoAttachment(slot)
                } else {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.max_number_of_photos_attached_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
                selfieCaptureViewModel.selfieCaptured.value = null
            }
        }
        // Keeps descriptionValid in step when the view model changes the description, not only
        // through the text watcher.
        photoViewModel.description.observe(viewLifecycleOwner) {
            descriptionValid = !it.isNullOrBlank()
            updateSubmitButton()
        }

        photoViewModel.whenDidItHappen.observe(viewLifecycleOwner) {
            updateSubmitButton()
        }
        // The view tag records whether slot one holds a file, meaning a size above zero. The click
        // handler below opens the preview only when the tag is true.
        photoViewModel.photo1FileSize.observe(viewLifecycleOwner) { bytes ->
            binding.photoOne.tag = bytes > 0L
            binding.photoOneIsMPsLbl.text = bytes.formattedFilesizeFromBytes()
            binding.photoOneIsMPsLbl.isVisible = bytes > 0L
        }

        photoViewModel.photo2FileSize.observe(viewLifecycleOwner) { bytes ->
            binding.photoTwo.tag = bytes > 0L
            binding.photoTwoIsMPsLbl.text = bytes.formattedFilesizeFromBytes()
            binding.photoTwoIsMPsLbl.isVisible = bytes > 0L
        }

        // The retry button follows the slot's size-limit flag, which is re-read whenever the
        // delete icon state changes.
        photoViewModel.showDeletePhotoOneIcon.observe(viewLifecycleOwner) { show ->
            binding.deletePhotoOneBtn.isGone = !show
            binding.photoOneRetryButton.isVisible = photoViewModel.photo1.isNotWithinSizeLimit
        }

        photoViewModel.showDeletePhotoTwoIcon.observe(viewLifecycleOwner) { show ->
            binding.deletePhotoTwoBtn.isGone = !show
            binding.photoTwoRetryButton.isVisible = photoViewModel.photo2.isNotWithinSizeLimit
        }
        photoViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.loadingOverlayView.visibility = View.VISIBLE
            } else {
                binding.loadingOverlayView.visibility = View.GONE
            }
        }

        photoViewModel.openFullScreenPhoto.observe(viewLifecycleOwner) { photoIndex ->
            showPhotoPreview(photoIndex)
        }

        // A sent form gives way to the success screen.
        photoViewModel.submitted.observe(viewLifecycleOwner) {
            // Navigates to the success screen.
            findNavController().navigate(R.id.actionSubmitped)
        }
        photoViewModel.errors.observe(viewLifecycleOwner) { displayError(it) }

        binding.photoOne.doOnDebouncedClick{
            // The tag stays null until the size observer first runs, so a tap before then does
            // nothing.
            if (binding.photoOne.tag != null && binding.photoOne.tag == true) {
                photoViewModel.requestOpenFullScreenPhoto(1)
            }
        }

        binding.photoTwo.doOnDebouncedClick{
            if (binding.photoTwo.tag != null && binding.photoTwo.tag == true) {
                photoViewModel.requestOpenFullScreenPhoto(2)
            }
        }

        // Deletion goes through the view model. The size and delete-icon observers above then
        // update the slot's views.
        binding.deletePhotoOneBtn.doOnDebouncedClick {
            photoViewModel.deleteAttachment(1)
        }

        binding.deletePhotoTwoBtn.doOnDebouncedClick {
            photoViewModel.deleteAttachment(2)
        }

        // Retry opens the camera again, and selfieCaptured places the new capture in the first
        // free slot.
        binding.photoOneRetryButton.doOnDebouncedClick {
            findNavController().navigate(FeedbackFragmentDirections.actionFeedbackFormToSelfieCamera())
        }

        binding.photoTwoRetryButton.doOnDebouncedClick {
            findNavController().navigate(FeedbackFragmentDirections.actionFeedbackFormToSelfieCamera())
        }

        // Fields are sent as displayed text. The time may be empty because it is not required for
        // submit, and the type is lowercased before it is sent.
        binding.submitButton.doOnDebouncedClick {
            photoViewModel.submitFeedbackFormOne(
                deviceInfo,
                dateObtained = binding.whenDidItHappen.text.toString(),
                timeObtained = binding.estimatedTime.text.toString(),
                description = binding.description.text.toString(),
                postalAddress = binding.postalAddress.text.toString(),
                type = type.lowercase(),
            )
        }
    }

    /**
     * Shows the chosen slot's image full screen and records the slot and a reviewed flag on the
     * activity-scoped home view model. An index other than 1 or 2, or an empty slot, does nothing.
     */
    private fun showPhotoPreview(photoIndex: Int) {
        val uri: Uri? = when (photoIndex) {
            1 -> photoViewModel.photo1.fileUri
            2 -> photoViewModel.photo2.fileUri
            else -> null
        }
        if (uri != null) {
            binding.fullPhotoDisplay.setImageURI(uri)
            binding.fullPhotoDisplay.visibility = View.VISIBLE
            homeViewModel.currentPhotoInSlotVisible = photoIndex
            homeViewModel._fullScreenPhotoReviewed.value = true
        }
    }

    /**
     * Walks the view tree depth first and gives every non-EditText view a touch listener that
     * hides the keyboard and clears focus. The listener returns false, so the touch still reaches
     * the view's own handling. EditTexts are skipped so that tapping them can still raise the
     * keyboard, and ViewGroups get the listener as well as their children.
     */
    private fun setupTouchDismiss(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { v, _ ->
                val inputMethodManager = requireContext().getSystemService(InputMethodManager::class.java)
                inputMethodManager?.hideSoftInputFromWindow(v.windowToken, 0)
                v.clearFocus()
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupTouchDismiss(innerView)
            }
        }
    }

    companion object {
        /**
         * On Android 13 (TIRAMISU) and later, the image-only media read permission is requested;
         * older versions use the external storage read permission. The list is chosen once, when
         * the companion loads.
         */
        val storagePermissions: List<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
            } else {
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
    }
}
