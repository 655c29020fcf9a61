/*
 * Pairs two independent Boolean flags, mco and pap, as one comparable value.
 */
package au.com.jalreto.data.models.mco

data class TilesVisibility(val mco: Boolean, val pap: Boolean)
