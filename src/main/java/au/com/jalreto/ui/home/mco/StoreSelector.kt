package au.com.jalreto.ui.home.mco

/**
 * How the store to shop in was chosen.
 */
enum class StoreSelector {
    /**
     * Picked by the in-store scan.
     */
    ScannedCommand
}
