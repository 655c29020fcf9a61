/*
 * Runs the camera screen that captures a photo and then shows a feedback view, coordinating
 * through an activity-scoped capture view model. onCreate registers observers on that view model.
 * A bitmap result releases the camera helper and adds a FeedbackFragment to the child container if
 * the container is empty. A JSON result is stored on the view model, and navigationCommands either
 * switch the preview mode or set a capture flag on the previous back-stack entry. flashEnabled
 * serves as the feedback-mode flag, and setFeedbackMode keeps it, the two preview views'
 * visibility and the previewView field in step. onViewCreated chooses the mode from the arguments,
 * checks the camera permission, and posts CameraFragmentTask to the chosen preview once permission
 * is held.
 */
package au.com.jalreto.ui.home.mco.registration

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentCameraBinding
import au.com.jalreto.permission.PermissionManager
import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment
import unnamed.AppFragmentFactory
import unnamed.BaseInjectedFragment
import unnamed.CameraDialogClickListener
import unnamed.CameraFragmentArgs
import unnamed.CameraFragmentTask
import unnamed.CameraHandle
import unnamed.ErrorManager
import unnamed.FragmentInjector
import unnamed.SelfieCaptureViewModel
import unnamed.ViewModelFactory
import unnamed.attachFragmentAction
import java.util.concurrent.Executors

@SuppressLint("UnsafeExperimentalUsageError")
class CameraFragment(
    val viewModelFactory: ViewModelFactory,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory,
    androidInjector: FragmentInjector
) : BaseInjectedFragment<FragmentCameraBinding>(errorManager, fragmentFactory, androidInjector) {

    /**
     * Nullable; the bitmap observer uses ?. calls, so nothing is marked or released when no helper
     * is set.
     */
    var cameraHelper: CameraHandle? = null
    var cameraProvider: ProcessCameraProvider? = null

    /**
     * Activity-scoped, so values such as jsonString and lastSelectedIndex are shared with other
     * fragments of the same activity.
     */
    val cameraViewModel: SelfieCaptureViewModel by activityViewModels { viewModelFactory }

    private val args by navArgs<CameraFragmentArgs>()

    override val analyticScreenName: String = "Camera"

    override val layoutId: Int = R.layout.fragment_camera


    /**
     * Lazy, so the manager is created on first use, either in onViewCreated or when a permission
     * result arrives.
     */
    private val permissionManager by lazy {
        PermissionManager(this)
    }

    companion object {
        /**
         * A read-only list holding only CAMERA; it is both checked and requested in onViewCreated.
         */
        val CAMERA_PERMISSIONS = mutableListOf(
            Manifest.permission.CAMERA
        ).toList()

        /**
         * Shown when the permission request is refused; the single positive button's listener is
         * given this fragment.
         */
        fun showPermissionRationale(fragment: CameraFragment) {
            val builder = AlertDialog.Builder(fragment.requireContext()).create()
            builder.apply {
                setTitle(R.string.photo_permission_required_title)
                setMessage(fragment.getString(R.string.photo_permission_required_description))
                setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    fragment.getString(R.string.settings),
                    CameraDialogClickListener(
                        fragment
                    )
                )
            }.show()
        }
    }


    /**
     * Assigned by setFeedbackMode, which onViewCreated calls before posting to it, so it is set by
     * the time it is used there.
     */
    lateinit var previewView: PreviewView

    private fun setFeedbackMode(enabled: Boolean) {
        cameraViewModel.flashEnabled.value = enabled// a way to switch between feedback and normal
        // true means feedback mode: the feedback preview is shown and becomes previewView. false
        // shows the normal preview instead.
        if (enabled) {
            binding<FragmentCameraBinding>().previewView.visibility = View.GONE
            binding<FragmentCameraBinding>().previewViewFeedback.visibility = View.VISIBLE
            previewView = binding<FragmentCameraBinding>().previewViewFeedback
        } else {
            binding<FragmentCameraBinding>().previewView.visibility = View.VISIBLE
            binding<FragmentCameraBinding>().previewViewFeedback.visibility = View.GONE
            previewView = binding<FragmentCameraBinding>().previewView
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cameraViewModel.feedbackBitmap.observe(this, Observer {
        })

        cameraViewModel.feedbackImagePath.observe(this, Observer {
        })

        // Marks the picture as taken and releases the camera before feedback is shown.
        cameraViewModel.bitmapResult.observe(this, Observer {
            cameraHelper?.isPicTaken = true
            // release camera resources
            cameraHelper?.release()
            // The container check keeps a second FeedbackFragment from being added if the bitmap
            // result is delivered again.
            if (childFragmentManager.findFragmentById(R.id.photo_information_container) == null) {
                // UpdateUIForFeedback goes out through navigationCommands; the observer below then
                // switches to feedback mode if it is not already on.
                navigateToAction(CameraFragmentAction.UpdateUIForFeedback)
                val feedbackFragment =
                    childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, FeedbackFragment::class.java.name)
                childFragmentManager.beginTransaction()
                    .add(R.id.photo_information_container, feedbackFragment)
                    .commit()

            }

        })

        cameraViewModel.jsonResult.observe(this, Observer {
            navigateToAction(CameraFragmentAction.SaveJsonToViewModelAsString(it))
        })


        cameraViewModel.updateUIFeedback.observe(this, Observer {
            setFeedbackMode(it)
        })

        cameraViewModel.navigationCommands.observe(this, Observer {
            when (it) {
                is CameraFragmentAction.UpdateUIForFeedback -> {
                    // flashEnabled being true means feedback mode is already on, so the switch is
                    // skipped.
                    if (cameraViewModel.flashEnabled.value != true) // current mode is not feedback
                        setFeedbackMode(true)
                }
                is CameraFragmentAction.CloseCameraScreen -> {
                    // When the view model is collecting request parameters, closing sets
                    // capture=true on the previous entry's savedStateHandle for that screen to
                    // read. Otherwise openManual decides: false does the same, and true only
                    // returns to the normal preview.
                    if (cameraViewModel.isRequestParameters) {
                        findNavController().previousBackStackEntry?.let {
                            it.savedStateHandle.set("capture", true)
                        }
                    } else {
                        if (!it.openManual)
                            findNavController().previousBackStackEntry?.let {
                                it.savedStateHandle.set("capture", true)
                            }
                        else setFeedbackMode(false)

                    }
                }
                else -> navigateToAction(it)
            }
        })
        // A single background thread for camera work, created here and shut down in onDestroyView.
        cameraViewModel.cameraExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * A JSON result is kept on the view model; every other action goes to navigationCommands.
     */
    private fun navigateToAction(action: CameraFragmentAction) {
        when (action) {
            is CameraFragmentAction.SaveJsonToViewModelAsString -> cameraViewModel.jsonString = action.json
            else -> cameraViewModel.navigationCommands.setValue(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // shutdown stops new tasks from being accepted; tasks already submitted are not cancelled.
        cameraViewModel.cameraExecutor?.shutdown()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwards the results so the permission manager can resolve the request made in
        // onViewCreated.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // getInt returns 0 when PhotoPosition is absent from a non-null bundle.
            cameraViewModel.lastSelectedIndex = requireArguments().getInt("PhotoPosition")
        }
        if (arguments != null) {
            // getBoolean returns false when the key is absent, so the normal preview is used.
            setFeedbackMode(requireArguments().getBoolean("FeedbackFragment"))
        } else setFeedbackMode(false)

        binding<FragmentCameraBinding>().viewModel = cameraViewModel
        // Every permission in CAMERA_PERMISSIONS must be granted; if any is missing, the whole
        // list is requested.
        if (!CAMERA_PERMISSIONS.all { permission ->
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            }) {
            permissionManager.requestPermissions(
                CAMERA_PERMISSIONS
            ) {
                // If granted, the camera task is posted to the chosen preview's message queue; if
                // refused, the settings rationale dialog is shown.
                if (it) previewView.post(CameraFragmentTask(this))
                else showPermissionRationale(this)
           }
        } else {
            previewView.post(CameraFragmentTask(this))
        }
        attachFragmentAction({
        }, this)

    }


}
