package unnamed

import java.util.UUID

class UuidStore(private val sharedPrefs: SharedPreferencesStore) : BaseTracker() {
  fun getOrCreateUuid(): String {
    // The first requests sign on several threads at once: one lock for every store, so only one
    // UUID is made and all of them send it.
    synchronized(UuidStore::class.java) {
      var uuid = sharedPrefs.getString(key = "uuid")
      // An empty stored value gets a new random UUID, which is saved for later calls.
      if (uuid.isEmpty()) {
        uuid = UUID.randomUUID().toString()
        sharedPrefs.putValue(value = uuid, key = "uuid")
      }
      return uuid
    }
  }
}
