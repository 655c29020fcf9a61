/*
 * Converts an SvQuickTourData into a QuickTourData by copying the resource, title, description and
 * terms fields; the feature flag is not carried over.
 */
@file:JvmName("SvQuickTourDataKt")

package au.com.jalreto.data.models.quicktour

import unnamed.QuickTourData

fun SvQuickTourData.mapToQuickTourData(): QuickTourData {
    return QuickTourData(
        resourceId = this.resourceId,
        title = this.title,
        description = this.description,
        termsClickablePart = this.termsClickablePart,
        termsAndConditionsURL = this.termsURL
    )
}
