/*
 * Waits for the holder's delay, then pulses the inner circle if it exists. It waits
 * durationMillis, then pulses the outer circle the same way with the district radius; a missing
 * circle is skipped, but both waits still happen.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun circleFlashCoroutine(circleHolder: PulsingCircleOverlay, districtRadius: Double) {
    delay(circleHolder.delayMillis)

    circleHolder.innerCircle?.let { innerCircle ->
        PulsingCircleOverlay.applyPulse(circleHolder, innerCircle, districtRadius)
    }

    delay(circleHolder.durationMillis.toLong())

    circleHolder.outerCircle?.let { outerCircle ->
        PulsingCircleOverlay.applyPulse(circleHolder, outerCircle, districtRadius)
    }
}
