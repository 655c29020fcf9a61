/*
 * A kotlinx-serialization data class in which accountID and serverKeys are required, and the other
 * five fields default to null.
 */
package com.belnevio

import kotlinx.serialization.Serializable

@Serializable
data class InMobileConfig(
    val accountID: String,
    val serverKeys: InMobileServerKeys,
    val appID: String? = null,
    val advertisingID: String? = null,
    val registerURL: String? = null,
    val logURL: String? = null,
    val sigListUpdateInterval: Int? = null
                         )
