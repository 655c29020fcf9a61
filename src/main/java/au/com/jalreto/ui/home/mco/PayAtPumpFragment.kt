package au.com.jalreto.ui.home.mco

/**
 * The pay-at-pump option of the Pay & Go options screen: the request key its scan is started
 * with.
 */
class PayAtPumpFragment private constructor() {
    companion object {
        const val KEY_REQUEST = "PayAtPumpFragment.KEY_REQUEST"
    }
}
