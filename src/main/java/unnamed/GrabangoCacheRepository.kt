package unnamed

/**
 * States of the cached Grabango transaction.
 */
class GrabangoCacheRepository {
    enum class Status {
        IDLE,
    }
}
