package com.belnevio

import kotlinx.serialization.Serializable

/**
 * The server's public keys for the security SDK: the key requests are encrypted with, the key its
 * answers are signed with, and the signature over them, each with its algorithm.
 */
@Serializable
data class InMobileServerKeys(
    val encryptionPubKey: String,
    val encryptionPubKeyType: String,
    val signature: String,
    val signatureType: String,
    val signingPubKey: String,
    val signingPubKeyType: String,
)
