package unnamed

import au.com.jalreto.data.models.velocity.SvVelocityResponse

/**
 * The user's Velocity link as last known: the stored response, or none.
 */
data class VelocityState(val response: SvVelocityResponse?)
