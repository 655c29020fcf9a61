package unnamed

/**
 * The wallet section of the app, as an app section. It parcels as an AppSection
 * with its id.
 */
object WalletSection : AppSection("wallet")
