package au.com.jalreto.ui.home.mco

/**
 * What is known before a scan starts: how many participating stores are nearby.
 */
data class McoPreScanningData(val nearbyCount: Int)
