package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Publishes remote config values once a fetch and activation completes. kind 0: all values; kind 1:
 * the offers carousel style; kind 2: whether the reward counter shows.
 */
class ConfigCompleteListener(private val kind: Int) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        AppConfigHolder.configState.postValue(task.isSuccessful)
        // A failed fetch leaves the values the screens already follow.
        if (!task.isSuccessful) {
            return
        }
        val config = RemoteConfigClient.getInstance()
        when (kind) {
            0 -> AppConfigHolder.appConfig.postValue(config.all.mapValues { it.value.asString() })
            1 -> AppConfigHolder.carouselStyle.postValue(config.getString("carousel_style"))
            else -> AppConfigHolder.rewardCounterEnabled.postValue(config.getBoolean("reward_counter_enabled"))
        }
    }
}
