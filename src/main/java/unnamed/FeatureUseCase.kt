package unnamed

import au.com.jalreto.data.models.config.SvFeatureFlag

/**
 * Answers whether features are switched on in the app's config: a feature is on when the config's
 * feature list holds its flag (by name) enabled.
 */
class FeatureUseCase(val configRepo: ConfigSyncScope) {

    fun getFeatures(flags: Array<FeatureFlag>): List<SvFeatureFlag> {
        val names = flags.map { it.name }
        return configRepo.loadConfig().features.filter { it.id in names }
    }

    fun isEnabled(flag: FeatureFlag): Boolean = getFeatures(arrayOf(flag)).any { it.enabled }

    /**
     * True when any of the given features is on.
     */
    fun isAnyEnabled(vararg flags: FeatureFlag): Boolean = getFeatures(arrayOf(*flags)).any { it.enabled }

    fun fetchStatus(flags: Array<FeatureFlag>): Boolean = isAnyEnabled(*flags)

    suspend operator fun invoke(flag: FeatureFlag): Boolean = isEnabled(flag)
}
