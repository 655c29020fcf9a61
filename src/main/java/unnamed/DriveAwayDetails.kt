package unnamed

/**
 * The finished fill the drive-away screen reports: the transaction and what was pumped.
 */
data class DriveAwayDetails(
    val transactionId: String,
    val pumpNumber: String,
    val fuelType: String,
    val amount: String,
    val litres: String
)
