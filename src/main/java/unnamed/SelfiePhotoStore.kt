package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The user's photos kept in the app's files: the selfie, the selfie being taken, and the photos
 * attached to a feedback form, one file per slot.
 */
class SelfiePhotoStore(
    val context: Context,
    val prefs: AppPreferences,
    val userProfileRepo: UserProfileRepo
) {

    // The same preferences, under the name some callers use.
    val preferences: AppPreferences
        get() = prefs

    fun fileFor(name: String): File = File(context.filesDir, name)

    fun getUploadFile(name: String): File = fileFor(name)

    fun getSlotFileName(slot: Int): String = attachmentFileName(slot)

    /**
     * The stored selfie, or null when none is stored.
     */
    fun selfieUri(): Uri? = fileFor("selfie").takeIf { it.exists() }?.let { Uri.fromFile(it) }

    fun current(): Uri? = selfieUri()

    /**
     * Drops the selfie being taken.
     */
    fun reset() {
        fileFor("selfie_tmp").delete()
    }

    fun clearPhoto() = clearSelfie()

    fun clearSelfie() {
        fileFor("selfie").delete()
        prefs.removeValue("SELFIE_ID")
    }

    /**
     * Removes every stored photo, as on sign-out.
     */
    fun clear() {
        reset()
        clearSelfie()
        for (slot in 1..2) fileFor(attachmentFileName(slot)).delete()
    }

    companion object {
        @JvmStatic
        fun attachmentFileName(slot: Int): String = "attachment_$slot"
    }
}
