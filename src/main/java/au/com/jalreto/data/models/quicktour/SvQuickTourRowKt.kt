/*
 * Maps a stored row to QuickTourUserData; the feature text must exactly name a FeatureFlag for
 * valueOf to succeed.
 */
@file:JvmName("SvQuickTourRowKt")

package au.com.jalreto.data.models.quicktour

import unnamed.FeatureFlag
import unnamed.QuickTourUserData

fun SvQuickTourRow.mapToQuickTourUserData(): QuickTourUserData {
    return QuickTourUserData(
        FeatureFlag.valueOf(this.feature),
        this.shown
    )
}
