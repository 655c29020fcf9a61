package unnamed

import au.com.jalreto.data.models.quicktour.SvQuickTourDao
import au.com.jalreto.data.models.quicktour.SvQuickTourRow
import au.com.jalreto.data.models.quicktour.mapToQuickTourUserData

/**
 * Which features' quick tours the user has seen, kept in the SvQuickTour table; the older quick-tour
 * flags stay in the preferences.
 */
class QuickTourSource(
    val dao: SvQuickTourDao,
    val preferences: AppPreferences
) {

    suspend fun getUserData(): List<QuickTourUserData> = dao.load().map { it.mapToQuickTourUserData() }

    /**
     * Stores the shown state of the feature, over its row when one exists.
     */
    suspend fun updateFeature(feature: FeatureFlag, shown: Boolean) {
        val existing = dao.load().firstOrNull { it.feature == feature.name }
        dao.save(existing?.copy(shown = shown) ?: SvQuickTourRow(feature = feature.name, shown = shown))
    }
}
