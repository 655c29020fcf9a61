/*
 * Keeps stored quick-tour entries for each feature flag in step with older preference keys, and
 * builds the quick-tour items to show. execute runs loadQuickTours, which first calls
 * checkQuickTour to seed entries from the old onboarding flags, then markCoreFeaturesShown, then
 * builds either the Velocity or the Loyalty item set. The shared state is the repository's user
 * data plus its SharedPrefsStore preferences. The MCO and PAP shown keys in those preferences
 * decide whether those two entries may be reset to not shown.
 */
package unnamed

import au.com.jalreto.data.models.quicktour.mapToQuickTourData

class QuickTourFeatureChecker(
    private val featureUseCase: FeatureUseCase,
    private val provider: QuickTourItemsProvider,
    private val quickTourRepo: QuickTourSource,
) : QuickTourGateway<QuickTourRequest, List<QuickTourData>>(UseCaseContext) {

    suspend fun checkQuickTour() {
        // This local list shadows the MCO/PAP property, and the size check counts every
        // FeatureFlag constant.
        val features = FeatureFlag.values()
        val storedFeatures = quickTourRepo.getUserData().map { it.feature }

        // Nothing to clean up when all known features are already persisted.
        if (features.size == storedFeatures.size) return

        val preferences = quickTourRepo.preferences as SharedPrefsStore
        // `or` evaluates both sides. The legacy key counts if it is present with any value, while
        // the V2 key counts only if it is true.
        val hasOnboardingCommon = preferences.sharedPrefs.contains("SHOW_QUICK_TOUR") or preferences.getBoolean("SHOW_QUICK_TOUR_V2", false)
        val hasOnboardingLoyalty = preferences.getBoolean("SHOW_QUICK_TOUR_LOYALTY", false)

        // The first branch reduces to the loyalty flag alone. Loyalty true gives common=true and
        // loyalty=true, common alone gives true and false, and neither flag leaves existing
        // entries as they are while adding missing ones as not shown.
        when {
            (hasOnboardingCommon && hasOnboardingLoyalty) || (!hasOnboardingCommon && hasOnboardingLoyalty) -> {
                updateFeatureFlags(common = true, loyalty = true)
            }
            hasOnboardingCommon && !hasOnboardingLoyalty -> updateFeatureFlags(common = true, loyalty = false)
            else -> features.forEach { feature -> clearFeatureIfNotEnabled(feature) }
        }
    }

    suspend fun markCoreFeaturesShown() {
        markFeatureShown(FeatureFlag.MCO)
        markFeatureShown(FeatureFlag.PAP)
    }

    suspend fun markFeatureShown(feature: FeatureFlag) {
        // MCO and PAP are registered as not shown only while their stored flag is unset; other features always are
        val prefs = quickTourRepo.preferences as SharedPrefsStore
        val shouldRegister = when (feature) {
            FeatureFlag.MCO -> !prefs.getBoolean("KEY_QUICK_TOUR_IS_SHOWN_MCO", false)
            FeatureFlag.PAP -> !prefs.getBoolean("KEY_QUICK_TOUR_IS_SHOWN_PAP", false)
            else -> true
        }
        if (shouldRegister) {
            quickTourRepo.updateFeature(feature, false)
        }
    }

    private suspend fun clearFeatureIfNotEnabled(feature: FeatureFlag) {
        // Registers the feature as not shown when no stored entry exists for it
        val userData = quickTourRepo.getUserData()
        val storedFeature = userData.firstOrNull { it.feature == feature }
        if (storedFeature != null) return
        quickTourRepo.updateFeature(feature, false)
    }

    private val features = listOf(FeatureFlag.MCO, FeatureFlag.PAP)

    override suspend fun execute(vararg params: QuickTourRequest): List<QuickTourData> = loadQuickTours(params)

    private suspend fun loadQuickTours(params: Array<out QuickTourRequest>): List<QuickTourData> {
        checkQuickTour()
        markCoreFeaturesShown()
        // Returns core quick tours, optionally refreshing user feature status and marking features as shown
        // Velocity items when that feature is enabled, Loyalty items otherwise.
        val velocityEnabled = featureUseCase(FeatureFlag.Velocity)
        val displayList = if (velocityEnabled) {
            provider.buildQuickTourItems(FeatureFlag.Velocity)
        } else {
            provider.buildQuickTourItems(FeatureFlag.Loyalty)
        }


        // Unshown entries whose feature is currently enabled. This list is read before the updates
        // below, so features marked shown during this call still appear in this result.
        val quickTourUserData: List<QuickTourUserData> = quickTourRepo.getUserData().filter { !it.isShown && featureUseCase(it.feature) }

        val availableFeatures = quickTourUserData.map { it.feature }

        // Needs at least one request, and only the first one is read.
        if (params[0].refresh) {
            if (params[0].markShown) {
                availableFeatures.forEach { feature ->
                    quickTourRepo.updateFeature(feature, true)
                    // Mirroring MCO and PAP into preferences stops markFeatureShown from resetting
                    // their entries to not shown on the next load.
                    if (feature in features) {
                        val prefs = quickTourRepo.preferences as SharedPrefsStore
                        when (feature) {
                            FeatureFlag.MCO ->  prefs.putValue(true, "KEY_QUICK_TOUR_IS_SHOWN_MCO")
                            FeatureFlag.PAP -> prefs.putValue(true, "KEY_QUICK_TOUR_IS_SHOWN_PAP")
                            else -> {}
                        }
                    }
                }
            }

            return displayList
                .filter { item -> availableFeatures.any { it == item.feature } }
                .map { it.mapToQuickTourData() }
        } else {
            // Without refresh, every enabled item is returned whatever its shown state.
            return displayList
                .filter { featureUseCase(it.feature) }
                .map { it.mapToQuickTourData() }
        }
    }

    private suspend fun updateFeatureFlags(common: Boolean, loyalty: Boolean) {
        val register = quickTourRepo::updateFeature

        // Common flag
        register(FeatureFlag.Common, common)

        // Loyalty flag
        register(FeatureFlag.Loyalty, loyalty)

        // Velocity and StoreLocator are registered as not shown whichever branch of checkQuickTour
        // called this.
        register(FeatureFlag.Velocity, false)

        register(FeatureFlag.StoreLocator, false)

    }
}
