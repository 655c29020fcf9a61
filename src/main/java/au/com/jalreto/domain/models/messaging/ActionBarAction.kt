/*
 * Pairs a CtaAction with optional analytics EventParams; @Parcelize generates the Parcelable write
 * and read code.
 */
package au.com.jalreto.domain.models.messaging

import android.os.Parcelable

import au.com.jalreto.enums.CtaAction

import kotlinx.parcelize.Parcelize

import unnamed.EventParams

@Parcelize
data class ActionBarAction(
    val action: CtaAction,
    val analytic: EventParams? = null
): Parcelable
