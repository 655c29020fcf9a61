package au.com.jalreto.ui.home.settings.feedback

import java.util.Locale

/**
 * A file size for people: bytes up to 1 KB, then KB, then MB with one decimal.
 */
fun Long.formattedFilesizeFromBytes(): String = when {
    this < 1024L -> "$this B"
    this < 1024L * 1024L -> String.format(Locale.ROOT, "%.1f KB", this / 1024.0)
    else -> String.format(Locale.ROOT, "%.1f MB", this / (1024.0 * 1024.0))
}
