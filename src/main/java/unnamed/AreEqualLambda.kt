/*
 * Compares two nullable values with ==, so null matches only null.
 */
package unnamed

val areEqual: (Any?, Any?) -> Boolean = { first, second -> first == second }
