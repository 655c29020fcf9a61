/*
 * Mutable holder for the seven text fields of a postal address.
 */
package unnamed

data class AddressInputModel(
    var postalCode: String,
    var street: String,
    var stateOrProvince: String,
    var houseNumberOrName: String,
    var apartmentSuite: String,
    var city: String,
    var country: String,
)
