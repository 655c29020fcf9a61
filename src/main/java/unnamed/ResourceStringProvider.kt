package unnamed

import android.content.Context
import au.com.jalreto.R

/**
 * The settings screens' texts, read from the app's resources.
 */
class ResourceStringProvider(val context: Context) {
    val nameLabel: String get() = context.getString(R.string.account_details_name)
    val dateOfBirthLabel: String get() = context.getString(R.string.account_details_date_of_birth)
    val emailLabel: String get() = context.getString(R.string.account_details_email)
    // What the corporate row shows while no staff email is linked.
    val staffEmail: String get() = context.getString(R.string.account_details_staff_email)

    val velocityStatusLinked: String get() = context.getString(R.string.velocity_status_linked)
    val velocityStatusNotLinked: String get() = context.getString(R.string.velocity_status_not_linked)
}
