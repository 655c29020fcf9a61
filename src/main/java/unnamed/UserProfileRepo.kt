/*
 * Keeps the user profile as JSON in preferences under "user_profile". fetchUserProfile gets the
 * profile from the API, saves it and posts it to fetchedProfile. loadUserProfile reads it back and
 * sets loyaltyVisits from a separate preference. getCustomerId goes through loadUserProfile, so it
 * is null until a profile has been saved.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import au.com.jalreto.data.models.users.SvUserProfile
import com.squareup.moshi.Moshi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class UserProfileRepo(
    val moshi: Moshi,
    val syviRiaApi: SyviRiaApi,
    val sharedPrefs: AppPreferences
) : BaseRepository(), CoroutineScope {

    /**
     * newJob() is called each time the context is read.
     */
    override val coroutineContext: CoroutineContext
        get() = newJob() + CoroutineDispatchers.background

    // Each profile fetched, for the account view models that show it.
    val fetchedProfile = MutableLiveData<SvUserProfile>()

    fun getCustomerId(): String? {
        val profile = loadUserProfile()
        return profile?.customerId
    }

    fun loadUserProfile(): SvUserProfile? {
        val userStr = sharedPrefs.getString("user_profile")
        // An empty string means no profile has been saved.
        if (userStr.isEmpty()) {
            return null
        }
        val profile = moshi.adapter(SvUserProfile::class.java).fromJson(userStr)
        // loyaltyVisits is always overwritten from its own preference, which is 0 when unset, not
        // taken from the saved JSON.
        profile?.loyaltyVisits = getLoyaltyVisits()
        return profile
    }

    fun getLoyaltyVisits(): Int {
        return sharedPrefs.getInt("loyalty_visits", 0)
    }

    suspend fun fetchUserProfile(): SvUserProfile {
        val userProfile = syviRiaApi.getUserProfile()
        // Because the profile is saved first, an observer that reloads from preferences on this
        // update finds the new data.
        saveUserProfile(userProfile)
        // postValue lets this run off the main thread; if several profiles are posted before
        // dispatch, observers get only the latest.
        fetchedProfile.postValue(userProfile)
        return userProfile
    }

    fun saveUserProfile(userProfile: SvUserProfile) {
        val adaptedJson = moshi.adapter(SvUserProfile::class.java).toJson(userProfile)
        sharedPrefs.putValue(adaptedJson, "user_profile")
    }
}
