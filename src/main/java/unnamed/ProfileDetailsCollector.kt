package unnamed

import au.com.jalreto.data.models.users.SvUserProfile
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal suspend fun collectProfileDetails(viewModel: VelocityViewModel) {
    val profileFlow = viewModel.userProfileRepo.loadProfile()
    for (data in profileFlow) {
        // Entries with a null value are skipped, so the fields keep whatever they were last set
        // to.
        val profile = (data.value as SvUserProfile?) ?: continue
        val provider = viewModel.settingsResourceProvider
        
        val firstName = ProfileField().apply {
            label.set(provider.firstString)
            value.set("${profile.firstName} ${profile.lastName}")
        }
        viewModel.velocityState.set(firstName)
        
        val birthday = ProfileField().apply {
            label.set(provider.secondString)
            // Example: "1990-03-07" becomes "07/03/1990"; a missing or unparsable birth date shows
            // as an empty string.
            value.set(reformatDate(profile.birthDate, "yyyy-MM-dd", "dd/MM/yyyy", Locale.getDefault()))
        }
        viewModel.loadingState.set(birthday)
        
        val email = ProfileField().apply {
            label.set(provider.thirdString)
            value.set(profile.emailAddress)
        }
        viewModel.errorState.set(email)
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
        // Any parse failure, not only ParseException, gives null.
        SimpleDateFormat(format, locale).parse(dateString)
    } catch (e: Exception) {
        null
    }

private fun formatDate(date: Date, format: String, locale: Locale): String {
    val dateFormat: DateFormat = SimpleDateFormat(format, locale)
    // Parsing also uses the default time zone, so the calendar day stays the same after
    // reformatting.
    dateFormat.timeZone = TimeZone.getDefault()
    return dateFormat.format(date)
}
