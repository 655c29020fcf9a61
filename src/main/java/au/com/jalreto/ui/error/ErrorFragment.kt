/*
 * Shows a full-screen error page for the error passed in navigation arguments and wires up its
 * buttons. With no error, or with a cause that is not a CustomMessagingException holding a
 * messaging model, it falls back to a default icon and an OK button. Otherwise the messaging model
 * supplies the image URL, the button labels and actions, and behaviours that may toggle the app
 * bar, while the concrete exception type picks the icon and whether the scanning-issues entry
 * points show. The session view model's shouldRecreate and shouldFinish values recreate or finish
 * the host activity.
 */
package au.com.jalreto.ui.error

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentErrorBinding
import au.com.jalreto.domain.models.errors.SvLogger
import au.com.jalreto.enums.BehaviourType
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.exceptions.CustomMessagingException
import au.com.jalreto.exceptions.MaintenanceException
import au.com.jalreto.exceptions.RootException
import au.com.jalreto.exceptions.SafeModeException
import unnamed.AbstractNavFragment
import unnamed.ErrorStateViewModel
import unnamed.SessionCheckViewModel
import unnamed.ViewModelFactory
import unnamed.openAdjustedGooglePlay
import androidx.lifecycle.MutableLiveData
import unnamed.setSafeClickListener

class ErrorFragment(
    val viewModelFactory: ViewModelFactory,
) : AbstractNavFragment<FragmentErrorBinding>() {

    override val layoutId: Int = R.layout.fragment_error
    override val analyticScreenName: String = "Error"
    /**
     * Set to the navigation-argument error in onViewCreated. The live data next to it carries the
     * same value to the layout through data binding.
     */
    private var error: SvLogger? = null
    private val errorLiveData = MutableLiveData<SvLogger?>()
    private val errorImageUrlLiveData = MutableLiveData<String?>()
    private val errorStateViewModel by navArgs<ErrorStateViewModel>()

    val fragmentViewModel: SessionCheckViewModel by viewModels { viewModelFactory }

    /**
     * Used on every fallback path. Its OK listener pops only the top back-stack entry, and it is
     * applied after the listener set in onViewCreated that pops up to and including the splash
     * screen.
     */
    private fun showDefaultError() {
        viewBinding.errorImg.setImageDrawable(context?.getDrawable(R.drawable.full_error_icon))

        viewBinding.errorOkBtn.visibility = View.VISIBLE
        viewBinding.errorOkBtn.setSafeClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        // Rechecks only when the view model reports the session as already checked; before that,
        // resuming triggers no recheck.
        if (fragmentViewModel.sessionChecked) {
            fragmentViewModel.recheckSession()
        }
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).apply {
            // Lets the layout draw behind the status bar. The insets listener below then pads the
            // root's top by the status-bar height so content is not covered.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            setSupportActionBar(viewBinding.errorToolbar)
            supportActionBar?.hide()
        }
        viewBinding.root.setOnApplyWindowInsetsListener { view, insets ->
            view.updatePadding(
                top = insets.systemWindowInsetTop,
            )
            insets
        }

        viewBinding.errorToolbar.findViewById<View?>(R.id.toolbar_close_btn)
            ?.setSafeClickListener {
                findNavController().popBackStack(R.id.splashFragment, true)
            }

        viewBinding.errorOkBtn.setSafeClickListener {
            findNavController().popBackStack(R.id.splashFragment, true)
        }

        // Both bindings read these live data objects; the error and the image URL are set into
        // them below.
        viewBinding.error = errorLiveData
        viewBinding.errorImageUrl = errorImageUrlLiveData

        errorStateViewModel.error?.run {
            error = this
            errorLiveData.setValue(this)
            when (error!!.cause) {
                is CustomMessagingException -> {
                    if ((error!!.cause as CustomMessagingException).messagingModel != null) {

                        val ctaModel =
                            (error!!.cause as CustomMessagingException).messagingModel
                        errorImageUrlLiveData.setValue(ctaModel!!.image)
                        // Sorted by order so the buttons are filled from the lowest order upward.
                        // hideBarCode is true when any behaviour is hideBarcode, and it is passed
                        // on when the app bar is toggled for maintenance or safe mode.
                        val ctaList = ctaModel.ctaList.sortedBy { it.order }
                        val behaviourList = ctaModel.behaviourList
                        val hideBarCode =
                            behaviourList.distinct().contains(BehaviourType.hideBarcode)

                        // Both buttons start hidden. Only the cause branch below and the calls to
                        // action make them visible again.
                        viewBinding.errorCancelBtn.visibility = View.GONE
                        viewBinding.errorOkBtn.visibility = View.GONE

                        // Chooses the icon and the scanning-issues controls from the exception
                        // type of the cause. The default branch also shows the OK button with the
                        // generic error icon.
                        when (error?.cause) {
                            is RootException -> {
                                viewBinding.errorImg.setImageDrawable(requireContext().getDrawable(R.drawable.scanning_issues))
                                viewBinding.errorScanIssuesButton.visibility = View.GONE
                                viewBinding.errorFaqsText.visibility = View.GONE
                            }
                            is MaintenanceException -> {

                                // launchWhenCreated waits until this fragment's lifecycle is at
                                // least CREATED before toggling the app bar.
                                lifecycleScope.launchWhenCreated {
                                    errorStateViewModel.toggleAppBar(
                                        this@ErrorFragment, hideBarCode
                                    )
                                }

                                viewBinding.errorOkBtn.visibility = View.GONE
                                viewBinding.errorOkBtn.visibility = View.GONE
                                viewBinding.errorScanIssuesButton.visibility = View.VISIBLE
                                viewBinding.errorFaqsText.visibility = View.VISIBLE
                            }
                            is SafeModeException -> {
                                lifecycleScope.launchWhenCreated {
                                    errorStateViewModel.toggleAppBar(
                                        this@ErrorFragment, hideBarCode
                                    )
                                }

                                viewBinding.errorOkBtn.visibility = View.GONE
                                viewBinding.errorOkBtn.visibility = View.GONE
                                viewBinding.errorScanIssuesButton.visibility = View.VISIBLE
                                viewBinding.errorFaqsText.visibility = View.VISIBLE
                            }
                            else -> {
                                viewBinding.errorImg.setImageDrawable(requireContext().getDrawable(R.drawable.full_error_icon))
                                viewBinding.errorOkBtn.visibility = View.VISIBLE
                                viewBinding.errorScanIssuesButton.visibility = View.GONE
                                viewBinding.errorFaqsText.visibility = View.GONE
                            }
                        }

                        // A call to action with order 0 fills the OK button, and any other order
                        // fills the cancel button. With orders 0, 1 and 2, the OK button gets the
                        // first label and the cancel button is labelled twice, ending with the
                        // order-2 label.
                        ctaList.forEach { cta ->
                            val btn = if (cta.order == 0)
                                viewBinding.errorOkBtn
                            else
                                viewBinding.errorCancelBtn

                            when (cta.action) {
                                CtaAction.VisitAppStore -> {
                                    btn.visibility = View.VISIBLE
                                    btn.text = cta.label
                                    btn.setSafeClickListener {
                                        openAdjustedGooglePlay()
                                    }
                                }
                                // Pops this screen and then navigates to the
                                // searchPreLoginForValidIdFragment destination; no sign-out call
                                // is made here.
                                CtaAction.SignOut -> {
                                    btn.visibility = View.VISIBLE
                                    btn.text = cta.label
                                    btn.setSafeClickListener {
                                        findNavController().popBackStack()
                                        findNavController().navigate(R.id.searchPreLoginForValidIdFragment)
                                    }
                                }
                                else -> {
                                    btn.visibility = View.VISIBLE
                                    btn.text = cta.label
                                    btn.setSafeClickListener {
                                        // Sends the action before popping, so the view model
                                        // receives it while this fragment is still on the back
                                        // stack.
                                        fragmentViewModel.sendCtaAction(cta.action)
                                        findNavController().popBackStack()
                                    }
                                }
                            }
                        }

                        // Duplicates are dropped so each behaviour is checked once. Each one the
                        // view model flags for a health recheck toggles the app bar again, this
                        // time without the hideBarCode argument.
                        behaviourList.distinct().forEach {
                            if (fragmentViewModel.shouldRecheckHealth(it)) {
                                lifecycleScope.launchWhenCreated {
                                    errorStateViewModel.toggleAppBar(this@ErrorFragment)
                                }
                            }
                        }
                    } else {
                        showDefaultError()
                    }
                }

                else -> {
                    showDefaultError()
                }
            }
        } ?: run {
            showDefaultError()
        }

        // Observed with the view lifecycle, so the observer stops when the view is destroyed. A
        // true value recreates the host activity.
        fragmentViewModel.shouldRecreate.observe(viewLifecycleOwner) {
            if (it) {
                requireActivity().recreate()
            }
        }

        viewBinding.errorScanIssuesButton.setSafeClickListener {
            findNavController().navigate(R.id.action_errorFragment_to_scanningIssuesInstructionsFragment)
        }

        // A true value closes the host activity.
        fragmentViewModel.shouldFinish.observe(viewLifecycleOwner) {
            if (it) {
                activity!!.finish()
            }
        }
    }
}
