/*
 * Holds one ViewStateHelper in a read-only credential property.
 */
package unnamed

class CredentialHolder(val credential: ViewStateHelper)
