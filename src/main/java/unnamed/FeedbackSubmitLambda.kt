/*
 * Turns the feedback form fields and the photo view model's uploaded files into one feedback
 * request, then sends it on a background coroutine in the photo view model's scope. Everything up
 * to the launch runs on the calling thread. The view binding must be a feedback form binding at
 * that point, or the casts throw.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentFeedbackFormBinding
import au.com.jalreto.domain.models.feedback.FeedbackForm
import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment
import kotlinx.coroutines.launch

/**
 * Shows the loading overlay and sends the feedback form, with any uploaded files, through the view model.
 */
class FeedbackSubmitLambda(private val fragment: FeedbackFragment) {

    fun submit() {
        val photoViewModel = fragment.photoViewModel
        (fragment.viewBinding as FragmentFeedbackFormBinding).loadingOverlayView.visibility =
            View.VISIBLE
        // Compares the topic argument with each localized topic string to choose a fixed category
        // code; a topic that matches none of them becomes "Other".
        val category = when (fragment.args.topic) {
            fragment.getString(R.string.topic_pricelock) -> "FuelPriceLock"
            fragment.getString(R.string.topic_missed_discount) -> "MissedFuelDiscount"
            fragment.getString(R.string.topic_offers) -> "Offers"
            fragment.getString(R.string.topic_payandgo) -> "PayAndGo"
            fragment.getString(R.string.topic_account) -> "Account"
            else -> "Other"
        }
        val whenDidItHappen = (fragment.viewBinding as FragmentFeedbackFormBinding)
            .whenDidItHappen.text.toString()
        val estimatedTime =
            (fragment.viewBinding as FragmentFeedbackFormBinding).estimatedTime.text.toString()
        val description = (fragment.viewBinding as FragmentFeedbackFormBinding).description
            .text.toString()
        val postalAddress = (fragment.viewBinding as FragmentFeedbackFormBinding)
            .postalAddress.text.toString()
        // Each file slot that is set is added in order, first then second, so the list holds zero,
        // one or two entries.
        val mediaFileList = arrayListOf<FeedbackForm.FileUploaded>()
        photoViewModel.firstUploadedFile?.let { mediaFileList.add(it) }
        photoViewModel.secondUploadedFile?.let { mediaFileList.add(it) }
        // Field texts and the category are read before the launch, so the background work touches
        // no views.
        photoViewModel.viewModelScope.launch(CoroutineDispatchers.background) {
            photoViewModel.submitFeedbackRequest(category, description, whenDidItHappen,
                estimatedTime, mediaFileList, postalAddress)
        }
    }
}
