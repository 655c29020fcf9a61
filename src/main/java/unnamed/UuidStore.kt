package unnamed

import java.util.UUID

class UuidStore(private val sharedPrefs: SharedPreferencesStore) : BaseTracker() {
  fun getOrCreateUuid(): String {
    var uuid = sharedPrefs.getString(key = "uuid")
    // An empty stored value gets a new random UUID, which is saved for later calls.
    if (uuid.isEmpty()) {
      uuid = UUID.randomUUID().toString()
      sharedPrefs.putValue(value = uuid, key = "uuid")
    }
    return uuid
  }
}
