/*
 * Pairs log text with device details; both construction paths fill device from
 * SvDevice.getDevice().
 */
package au.com.jalreto.data.models.logs

data class SvLogBody(val body: String = "", val device: SvDevice = SvDevice.getDevice()) {
    companion object {
        const val BODY = "body"

        fun create(body: String): SvLogBody {
            return SvLogBody(body, SvDevice.getDevice())
        }
    }
}
