/*
 * Two-state flag recording whether something is enrolled or not enrolled.
 */
package au.com.jalreto.domain.models.mco

enum class McoEnrollStatus{
    ENROLLED,
    NOT_ENROLLED
}
