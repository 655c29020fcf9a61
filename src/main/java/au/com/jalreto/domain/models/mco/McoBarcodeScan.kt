/*
 * Pairs a scanned barcode string with its position Rect and a timestamp.
 */
package au.com.jalreto.domain.models.mco

import android.graphics.Rect

data class McoBarcodeScan(
    val barcode: String,
    val position: Rect,
    val timestamp: Long
)
