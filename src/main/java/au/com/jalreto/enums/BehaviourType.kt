/*
 * Five behaviour kinds; valueOf matches these lowercase names exactly, unknown included.
 */
package au.com.jalreto.enums

enum class BehaviourType {
    getOffers,
    recheckHealthOnForeground,
    reAuth,
    hideBarcode,
    unknown;
}
