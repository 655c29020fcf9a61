/*
 * A single Lambda class whose index, fixed for each companion instance, chooses between unrelated
 * jobs. It can read a flag from McoServiceStatus, read a store count from a result wrapper, or
 * fill a DialogBuilder with the service error title, message and OK button. invoke casts its
 * argument to the type that its index expects and forwards it, so a wrong argument type throws
 * ClassCastException. Indexes 0 and 6 both build the dialog and differ only in the code passed to
 * DefaultClickListener.
 */
package unnamed

import au.com.jalreto.domain.models.mco.McoServiceStatus
import au.com.jalreto.domain.models.storelocator.StoreLocationSummary
import kotlin.jvm.internal.Lambda
import au.com.jalreto.R

class ServiceStatusSelector(
    val index: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        @JvmField
        val MCO_STORE_FIRST = ServiceStatusSelector(0)
        @JvmField
        val BLUETOOTH_STATUS = ServiceStatusSelector(1)
        @JvmField
        val LOCATION_STATUS = ServiceStatusSelector(2)
        @JvmField
        val ENABLED_STATUS = ServiceStatusSelector(3)
        @JvmField
        val MCO_COUNT = ServiceStatusSelector(4)
        @JvmField
        val PAP_COUNT = ServiceStatusSelector(5)
        @JvmField
        val DEFAULT_DIALOG = ServiceStatusSelector(6)
    }

    override fun invoke(value: Any?): Any? {
        return when (index) {
            1 -> (value as McoServiceStatus).isBluetoothEnabled
            2 -> {
                val status = value as McoServiceStatus
                // Location counts as available only when the permission is granted and the service
                // is enabled.
                status.isLocationPermissionGranted && status.isLocationServiceEnabled
            }
            3 -> (value as McoServiceStatus).isEnabled
            4 -> selectStoreCount(value as ResultWrapper<*>)
            5 -> selectStoreCount(value as ResultWrapper<*>)
            // Index 0 and every index not listed, 6 included, build the dialog.
            0 -> {
                configure(value as DialogBuilder)
                kotlin.Unit
            }
            else -> {
                configure(value as DialogBuilder)
                kotlin.Unit
            }
        }
    }

    /**
     * Any index other than 1 or 2 falls back to isEnabled.
     */
    fun selectStatusFlag(status: McoServiceStatus): Boolean {
        return when (index) {
            1 -> status.isBluetoothEnabled
            2 -> status.isLocationPermissionGranted && status.isLocationServiceEnabled
            else -> status.isEnabled
        }
    }

    /**
     * Returns null when the result is not a SuccessResult or its value is not a
     * StoreLocationSummary; index 4 reads the MCO count and any other index reads the PAP count.
     */
    fun selectStoreCount(result: ResultWrapper<*>): Int? {
        return when (index) {
            4 -> {
                val successResult = result as? SuccessResult<*>
                (successResult?.value as? StoreLocationSummary)?.mcoStoreCount
            }
            else -> {
                val successResult = result as? SuccessResult<*>
                (successResult?.value as? StoreLocationSummary)?.papStoreCount
            }
        }
    }

    /**
     * Index 0 gives DefaultClickListener code 2 and any other index gives 4; both clear the
     * negative button by passing null text and a null listener.
     */
    fun configure(builder: DialogBuilder) {
        when (index) {
            0 -> {
                builder.setTitle(builder.getContext().getString(R.string.error_service_title))
                builder.setMessage(builder.getContext().getString(R.string.error_service_message))
                builder.setPositiveButton(builder.getContext().getString(R.string.mco_ok), DefaultClickListener(2))
                builder.setNegativeButton(null, null)
            }
            else -> {
                builder.setTitle(builder.getContext().getString(R.string.error_service_title))
                builder.setMessage(builder.getContext().getString(R.string.error_service_message))
                builder.setPositiveButton(builder.getContext().getString(R.string.mco_ok), DefaultClickListener(4))
                builder.setNegativeButton(null, null)
            }
        }
    }
}
