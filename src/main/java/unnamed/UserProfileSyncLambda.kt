package unnamed

import au.com.jalreto.domain.models.users.UserProfile
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the stored user profile, or relays the states of a fresh fetch when the stored
 * profile is stale or the first flag asks for a fetch.
 */
internal class UserProfileSyncLambda(
  private val flags: kotlin.Array<Boolean?>,
  private val repository: CommPreferencesUpdater,
) : suspend (ProducerScope<Resource<UserProfile?>>) -> Unit {
  override suspend fun invoke(scope: ProducerScope<Resource<UserProfile?>>): Unit {
    val forceFetch: kotlin.Boolean

    // With no flags, the stored profile is sent unless it is stale, which triggers a fetch
    // instead.
    if (flags.isEmpty()) {
      val userProfile = repository.userProfileRepo.loadUserProfile()
      if (userProfile?.isStale == true) {
        // A stale profile is not sent; the fetched states are relayed instead
        for (resource in fetchStates()) {
          scope.send(resource.mapData { it?.toUserProfile() })
        }
        return
      }

      val localUserProfile = userProfile?.let { it.toUserProfile() }
      // With no stored profile, this sends ResourceData holding null.
      scope.send(Resource.Success(localUserProfile))
      return
    } else {
      // A null first flag counts as false, so no fetch is forced.
      forceFetch = flags[0] == true
    }

    if (forceFetch) {
      for (resource in fetchStates()) {
        scope.send(resource.mapData { it?.toUserProfile() })
      }
      return
    }

    // With flags given but no forced fetch, staleness is never checked.
    val loadedProfile = repository.userProfileRepo.loadUserProfile()
    val converted = loadedProfile?.let { it.toUserProfile() }
    scope.send(Resource.Success(converted))
  }

  // The states of one fetch from the server: the profile, or the error the fetch failed with.
  private suspend fun fetchStates(): List<Resource<au.com.jalreto.data.models.users.SvUserProfile?>> = try {
    listOf(Resource.Success(repository.userProfileRepo.fetchUserProfile()))
  } catch (e: Exception) {
    listOf(Resource.Error(null, e))
  }
}
