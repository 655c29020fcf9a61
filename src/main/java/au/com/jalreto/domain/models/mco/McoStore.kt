/*
 * Identifies a store by id and name, with optional beacon data and address.
 */
package au.com.jalreto.domain.models.mco

data class McoStore(
    val storeId: String,
    val name: String,
    val beaconData: BeaconData? = null,
    val address: String? = null
)
