package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import au.com.jalreto.R

/**
 * Leaves the drive-away screen with the finished fill's details and its store.
 */
data class DriveAwayDirections(
    val transactionId: String,
    val pumpNumber: String,
    val fuelType: String,
    val amount: String,
    val litres: String,
    val storeId: String
) : NavDirections {
    override val actionId: Int = R.id.action_papDriveAwayFragment_to_navigation_my_location

    override val arguments: Bundle
        get() = bundleOf(
            "transactionId" to transactionId,
            "pumpNumber" to pumpNumber,
            "fuelType" to fuelType,
            "amount" to amount,
            "litres" to litres,
            "storeId" to storeId
        )
}
