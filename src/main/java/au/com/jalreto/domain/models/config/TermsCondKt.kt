/*
 * Tag strings naming the features a terms record can belong to.
 */
package au.com.jalreto.domain.models.config

const val FEATURE_GLOBAL_TAG = "global"
const val FEATURE_FUEL_TAG = "fuel"
const val FEATURE_LOYALTY_TAG = "loyalty"
const val FEATURE_VELOCITY_TAG = "velocity"
