/*
 * Holds a consent source. Because deferred is declared in the class body, it is left out of equals
 * and hashCode.
 */
package unnamed

data class ProviderRegistration(val provider: ConsentSource) {

    val deferred: dk4 = oy6.a()
}
