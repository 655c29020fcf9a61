package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import au.com.jalreto.R

/**
 * Goes from the fill in progress to the drive-away screen once the fill is done.
 */
data class StartFillingDirections(
    val driveAwayType: String,
    val transactionId: String,
    val storeId: String
) : NavDirections {
    override val actionId: Int = R.id.action_start_filling_to_thank_you_for_shopping

    override val arguments: Bundle
        get() = bundleOf(
            "driveAwayType" to driveAwayType,
            "transactionId" to transactionId,
            "storeId" to storeId
        )
}
