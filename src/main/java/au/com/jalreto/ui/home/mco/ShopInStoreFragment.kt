package au.com.jalreto.ui.home.mco

/**
 * The shop-in-store option of the Pay & Go options screen: the request key its scan is started
 * with.
 */
class ShopInStoreFragment private constructor() {
    companion object {
        const val KEY_REQUEST = "ShopInStoreFragment.KEY_REQUEST"
    }
}
