/*
 * Holds one FieldValue for each of the seven parts of a postal address and exposes them through
 * AddressOutputDataContract.
 */
package unnamed

data class AddressOutputData(
    val postalCode: FieldValue,
    val street: FieldValue,
    val stateOrProvince: FieldValue,
    val houseNumberOrName: FieldValue,
    val apartmentSuite: FieldValue,
    val city: FieldValue,
    val country: FieldValue
) : AddressOutputDataContract
