package au.com.jalreto.ui.home.mco

/**
 * Arguments of the motor club option screen; callers build its bundle from these property names.
 */
data class MotorClubOptionFragmentArgs(
    val discountId: String,
    val discountTitle: String,
    val summary: String,
    val pageFrom: String,
)
