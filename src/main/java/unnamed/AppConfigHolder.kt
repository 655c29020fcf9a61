package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The values of the remote config the screens follow, set each time a fetch completes.
 */
object AppConfigHolder {
    /** Whether the last fetch and activation succeeded; null before any completes. */
    @JvmField
    val configState = MutableLiveData<Boolean?>()

    /** The activated remote config values by key. */
    @JvmField
    val appConfig = MutableLiveData<Map<String, Any?>>()

    /** The offers carousel style: "full_bleed_with_button" or "card_with_button". */
    @JvmField
    val carouselStyle = MutableLiveData<String>()

    /** Whether the offers screen shows the reward counter. */
    @JvmField
    val rewardCounterEnabled = MutableLiveData<Boolean>()
}
