package unnamed

import com.facebook.react.bridge.Promise

/**
 * A message from the React Native checkout to the app. Messages that expect an answer carry the
 * promise to settle with it.
 */
abstract class LogEvent(val promise: Promise? = null)
