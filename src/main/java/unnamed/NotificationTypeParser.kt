package unnamed

import com.squareup.moshi.Moshi

/**
 * The JSON parser push payloads are read with.
 */
typealias NotificationTypeParser = Moshi
