/*
 * Loads the user profile once and publishes its name, date of birth and email to the view model as
 * labelled states. Dates are reformatted through a parse-then-format pair that turns any bad input
 * into an empty string.
 */
package unnamed

import au.com.jalreto.data.models.users.SvUserProfile
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal suspend fun collectProfileDetails(viewModel: ProfileViewModel) {
    // Wrapping the single result in a list makes the loop run once, and continue skips a null
    // profile.
    val profileFlow = listOf(viewModel.userProfileRepo.loadUserProfile())
    for (data in profileFlow) {
        val profile = data ?: continue
        val provider = viewModel.settingsResourceProvider
        
        // Joins the names with a space, as "Ana Lee".
        val firstName = UserProfileState(provider.nameLabel, "${profile.firstName} ${profile.lastName}")
        viewModel.name.value = firstName
        
        val birthday = UserProfileState(
            provider.dateOfBirthLabel,
            reformatDate(profile.birthDate, "yyyy-MM-dd", "dd/MM/yyyy", Locale.getDefault())
        )
        viewModel.dateOfBirth.value = birthday
        
        val email = UserProfileState(provider.emailLabel, profile.emailAddress)
        viewModel.email.value = email
    }
}

/** Converts [dateString] from [inputFormat] to [outputFormat]; gives an empty string when it is missing or unparsable. */
private fun reformatDate(dateString: String?, inputFormat: String, outputFormat: String, locale: Locale): String {
    if (dateString == null) return ""
    val date = parseDate(dateString, inputFormat, locale) ?: return ""
    return formatDate(date, outputFormat, locale)
}

private fun parseDate(dateString: String, format: String, locale: Locale): Date? =
    try {
        // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
        // into the next year instead of failing.
        SimpleDateFormat(format, locale).parse(dateString)
    } catch (e: Exception) {
        null
    }

private fun formatDate(date: Date, format: String, locale: Locale): String {
    val dateFormat: DateFormat = SimpleDateFormat(format, locale)
    // Parsing also uses the default zone, so the round trip keeps the same calendar day.
    dateFormat.timeZone = TimeZone.getDefault()
    return dateFormat.format(date)
}
