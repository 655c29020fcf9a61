// Case 9 of McoShopCallback, which no code of this app constructs: it reads ML Kit's barcode
// results through the library's package-private internals (zzon, zzq), which nothing outside the
// library can reach. Kept as it was; this file stays out of the build.
package unnamed

import au.com.jalreto.domain.models.mco.McoBarcodeScan
import com.google.android.gms.internal.mlkit_vision_barcode.zzon
import com.google.android.gms.internal.mlkit_vision_barcode.zzq

private fun McoShopCallback.case9(p1: Any?) {
    when (this.caseIndex) {
            9 -> {
                // Scanning must be exactly true. Null counts as disabled, and in that case the
                // list is never touched.
                val barcodes = p1 as List<ScanResult>?

                if (this.fragment.shopViewModel.scanEnabledLiveData.d() == true && barcodes!!.isNotEmpty()
                ) {
                    // Keep only scans that carry both a raw value and a bounding box.
                    val mcoBarcodeScan = barcodes
                        .filter { i ->
                            val source = i.source as ScanSource
                            // The raw value is read from a different parcel type depending on
                            // kind: 0 uses one, any other value uses the other.
                            if (when (source.kind) {
                                        0 -> (source.parcel as zzon).zzm()
                                        else -> (source.parcel as zzq).zzb
                                    } == null || i.boundingBox == null
                            ) {
                                false
                            } else {
                                true
                            }
                        }
                        .map { i ->
                            val source = i.source as ScanSource
                            // The !! relies on the filter above having dropped entries with a null
                            // value or box. Each entry is stamped as it is mapped, so timestamps
                            // within one batch can differ by a few milliseconds.
                            McoBarcodeScan(
                                    when (source.kind) {
                                        0 -> (source.parcel as zzon).zzm()
                                        else -> (source.parcel as zzq).zzb
                                    }!!, i.boundingBox!!, System.currentTimeMillis()
                            )
                        }

                    // This can receive an empty list when every scan was filtered out.
                    this.fragment
                        .shopViewModel
                        .scanCodes(mcoBarcodeScan)
                }
            }
    }
}
