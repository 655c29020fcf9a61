package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import au.com.jalreto.R
import au.com.jalreto.domain.models.notification.FuelPriceLockNotification

/**
 * The fuel lock savings popup: the savings pushed to the app, the message chosen for their size,
 * and the label of its button, which also tells whether the user may still be asked to rate the
 * app.
 */
class AppRatingViewModel(
    private val ratingPreferences: RatingPreferences,
    private val analytics: Analytics
) : ViewModel() {

    val ratingSignals = MutableLiveData<FuelPriceLockNotification>()

    fun getRatingSignalsView(): LiveData<FuelPriceLockNotification> = ratingSignals

    /**
     * The message for the savings: none, a small saving (under $10) or a large one; each size has
     * three wordings, picked at random.
     */
    fun getShouldPromptFlow(): LiveData<Int> = ratingSignals.map {
        when {
            it.fplSavings <= 0 -> R.string.lock_saving_zero
            it.fplSavings < 1000 -> listOf(
                R.string.lock_saving_small_1, R.string.lock_saving_small_2, R.string.lock_saving_small_3
            ).random()
            else -> listOf(
                R.string.lock_saving_large_1, R.string.lock_saving_large_2, R.string.lock_saving_large_3
            ).random()
        }
    }

    /**
     * A user who has never rated the app gets "OK", one who has gets "Got it".
     */
    fun getCanRateFlow(): LiveData<Int> = liveData {
        emit(if (ratingPreferences.getRatingTime() == null) R.string.ok_button_label else R.string.got_it_btn)
    }

    fun log(event: EventParams) {
        analytics.logEvent(event)
    }
}
