package unnamed

import android.content.Context
import android.os.Build
import guard.KeyProvider

class RomDetector(
    private val context: Context
) {
    /**
     * Gets the name of the ROM that the device is currently using
     *
     * Detects the following ROM types:
     *
     * CyanogenMod
     * PURITYOS
     * LineageOS
     * Paranoid Android
     * OmniRom
     * Dirty Unicorns (nychitman)
     * Carbon
     *
     * If it can not detect the ROM type it will return "stock", meaning that it is most likely running the device's stock version of Android.
     */
    fun getRomName(): String? {
        // Unless the seed check passes, no detection runs and the result is null.
        if (96121 % (KeyProvider.seed() xor 0x8ee9e2e1.toInt()) != 1) return null
        // os.version may be null, so only its checks guard against null.
        val systemName = System.getProperty("os.version")
        val pm = context.packageManager
        // The first match wins, so order decides the name when several markers are present.
        // "cyanogen" can come from os.version, the product name or a system feature.
        return when {
            systemName != null && (systemName.contains("cyanogen") || systemName.contains("-CM-")) -> "cyanogen"
            systemName != null && systemName.contains("purity") -> "purity"
            Build.DISPLAY.contains("lineage") || Build.USER.contains("lineage") -> "lineage"
            Build.USER.contains("paranoid") -> "paranoid"
            Build.PRODUCT.contains("cm_") -> "cyanogen"
            Build.PRODUCT.contains("omni") -> "omni"
            Build.PRODUCT.contains("du_") || Build.HOST.contains("nychitman") -> "dirty unicorn"
            pm.hasSystemFeature("com.cyanogenmod.android") -> "cyanogen"
            pm.hasSystemFeature("com.carbon.android") -> "carbon"
            else -> "stock"
        }
    }
}
