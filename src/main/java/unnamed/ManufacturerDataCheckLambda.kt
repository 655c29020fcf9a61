package unnamed

import android.util.SparseArray

/** Passes 23-byte manufacturer data starting with 0x02 0x15 for the mobile checkout manufacturer on to [parseBeacon]. */
private suspend fun BeaconScanCallback.checkManufacturerData(manufacturerData: SparseArray<ByteArray>?) {
    val mobileConfig = loadConfig(configRepo)
    // Without a mobile checkout config nothing is parsed.
    mobileConfig.mobileCheckOut?.let {
        // A missing entry yields an empty array, which fails the size check.
        val mData = manufacturerData?.get(it.manufacturerId, ByteArray(0))
        if (mData?.isEmpty() == false && mData.size == 23) {
            if (mData[0] == 0x02.toByte() && mData[1] == 0x15.toByte())
                parseBeacon(mData)
        }
    }
}
