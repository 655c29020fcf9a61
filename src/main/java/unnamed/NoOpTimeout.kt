package unnamed

import java.util.concurrent.TimeUnit
import okio.Timeout

/**
 * A [Timeout] which never expires and does nothing.
 */
class NoOpTimeout : Timeout() {
  /**
   * Ignores the requested value and returns this, so chained calls stay no-ops.
   */
  override fun timeout(timeout: Long, unit: TimeUnit): Timeout = this

  override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout = this

  override fun throwIfReached() = Unit
}
