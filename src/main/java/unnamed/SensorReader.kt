/*
 * Serves two data fields from motion sensors: one accelerometer value with a range flag, and
 * combined accelerometer and gyroscope data. Each read registers one listener for all requested
 * sensors, so that listener fills a single SensorReadings result, then unregisters it and reads
 * the values back by key.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.belnevio.sse.models.AccelerometerData

/** Samples the accelerometer, alone or together with the gyroscope, for 100 ms per read. */
class SensorReader(private val appContext: Context) : DataFieldSource {

    private val sensorTypes = listOf(
        FieldRegistry.lookupField(60482),
        FieldRegistry.lookupField(14041),
    )

    override suspend fun readValue(field: DataField): Any? {
        when (field) {
            FieldRegistry.lookupField(60482) -> {
                val values = readSensors(listOf(Sensor.TYPE_ACCELEROMETER))
                val reading = values[47522] as Double
                // Flags readings outside the 9.4..10.2 range
                val fraud = when {
                    // Both bounds are exclusive: 9.8 gives false, while exactly 9.4 or 10.2 gives
                    // true.
                    reading > 9.4 && reading < 10.2 -> false
                    else -> true
                }
                return AccelerometerModel(reading.toString(), fraud.toString())
            }
            FieldRegistry.lookupField(14041) -> {
                val values = readSensors(listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE))
                return values[23761] as AccelerometerData
            }
        }
        return null
    }

    override fun getSupportedTypes(): List<DataField> = sensorTypes

    private suspend fun readSensors(sensorTypes: List<Int>): SensorReadings {
        val sensorService = ContextCompat.getSystemService(appContext, SensorManager::class.java)
            ?: throw IllegalStateException("SensorManager unavailable")
        val result = SensorReadings()
        val listener = SensorReadingListener(result)
        try {
            for (type in sensorTypes) {
                val sensor = sensorService.getDefaultSensor(type)
                sensorService.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME)
            }
            // The listener fills the result only during this wait; the values are read after it
            // ends.
            DelayUtils.delay(100)
        } finally {
            // Unregistering in finally releases the listener even when the delay is cancelled or
            // registration throws.
            sensorService.unregisterListener(listener)
        }
        return result
    }

    companion object {
        private val sensorCache = Log2.instance
    }
}
