/*
 * Reads Android secure and global settings through one dispatcher. Each public getter passes a
 * request code to read, which picks a branch from that code modulo the KeyProvider seed xored with
 * KEY1, so the branch depends on that runtime seed.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings

import ua.KeyProvider

internal class SecureSettingsReader(appContext: Context) {

    private val resolver: ContentResolver = appContext.contentResolver

    fun getSecureString(key: String): String? = read(68044, key)

    fun getGlobalString(key: String): String? = read(45363, key)

    @Suppress("UNCHECKED_CAST")
    fun <T> read(code: Int, vararg args: Any): T? {
        // The request code is reduced to the index of the operation to perform
        val enumIndex = code % (KeyProvider.seed() xor KEY1)

        // Any index other than 1 to 4 yields null.
        return when (enumIndex) {
            1 -> {
                // This branch calls read again through getGlobalString; it returns true only for
                // "1", "true" or "TRUE", false for other text, and null when the setting is
                // absent.
                val globalAsString = getGlobalString(args[0] as String) ?: return null
                (globalAsString in listOf("1", "true", "TRUE")) as T?
            }

            2 ->
                try {
                    Settings.Global.getInt(resolver, args[0] as String) as T?
                } catch (ex: Settings.SettingNotFoundException) {
                    null
                } catch (ex: Exception) {
                    val key = args[0] as String
                    Log2.w("Failed to read setting $key as an integer. Will reattempt as String.")
                    Log2.e(ex)
                    // Any non-numeric text from the fallback string makes toInt throw.
                    getGlobalString(key)?.toInt() as T?
                }

            3 -> Settings.Global.getString(resolver, args[0] as String) as T?

            4 -> Settings.Secure.getString(resolver, args[0] as String) as T?

            else -> null
        }
    }
    companion object {
        const val KEY1 = 0x8ee9e2e1.toInt()
    }
}
