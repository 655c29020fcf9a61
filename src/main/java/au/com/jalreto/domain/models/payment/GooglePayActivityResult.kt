package au.com.jalreto.domain.models.payment

import android.content.Intent

/**
 * What onActivityResult hands over for a Google Pay request.
 */
data class GooglePayActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
