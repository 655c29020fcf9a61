package unnamed

/**
 * Screen names of the Pay & Go and Shop & Go screens, for ScreenName.
 */
object ScreenId {
    @JvmField
    val SHOP_AND_GO_SERVICE = ParcelableText("app:shopandgo:service")

    @JvmField
    val PAY_AND_GO_LANDING = ParcelableText("app:payandgo:landing")
}
