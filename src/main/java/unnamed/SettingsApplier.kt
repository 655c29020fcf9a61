/*
 * Reads and writes settings across three stores. clearBox holds the root, malware-signature and
 * log-config version strings, greyBox holds entitlements and disabled logs as JSON lists, and
 * blackBox holds replay detection status and threshold. The two apply methods parse JSON through
 * serializer and write those keys, and the getters read them back. dispatch routes a selector
 * reduced by the SelectorKey value to one of nine cases.
 */
package unnamed

import com.belnevio.sse.models.ServerInstructionSet
import com.belnevio.sse.models.SigFileVersions
import java.lang.reflect.Type
import support.SelectorKey
import unnamed.TypeTokenHolder

class SettingsApplier(
    val blackBox: BlackBoxStorage,
    val clearBox: StoragePreferences,
    val greyBox: GreyBoxStorage,
    val serializer: JsonSerializer,
    val stateStorage: StateStorage
) {

    // Single entry point; the selector reduced by the runtime key picks the operation
    fun dispatch(selector: Int, vararg args: Any?): Any? {
        // The remainder picks the case. Cases 7 and 8 take a JSON string in args[0] and return
        // null, the others return the stored value, and any other remainder returns null.
        return when (selector % (SelectorKey.raw() xor 0x8ee9e2e1.toInt())) {
            1 -> getDisabledLogs()
            2 -> getEntitlements()
            3 -> getRemoteLogConfigVersion()
            4 -> getRemoteMwSigVersion()
            5 -> getRemoteRootSigVersion()
            6 -> getReplayDetectionThreshold()
            7 -> {
                applyServerInstructions(args[0] as String)
                null
            }
            8 -> {
                applySigFileVersions(args[0] as String)
                null
            }
            9 -> isReplayDetectionEnabled()
            else -> null
        }
    }

    private fun getRemoteRootSigVersion(): String? {
        return this.clearBox.getString("remoteRootSigVersion")
    }

    private fun getRemoteMwSigVersion(): String? {
        return this.clearBox.getString("remoteMwSigVersion")
    }

    private fun getRemoteLogConfigVersion(): String? {
        return this.clearBox.getString("remoteLogConfigVersion")
    }

    private fun isReplayDetectionEnabled(): Boolean? {
        // null when no status is stored; true only for exactly "enable", compared
        // case-sensitively.
        return this.blackBox.getString("replayDetectionStatus")?.equals("enable")
    }

    private fun getReplayDetectionThreshold(): Long? {
        // The blackBox value is cast to Long?, so a stored value of another type throws
        // ClassCastException.
        return this.blackBox.dispatch(83215, "replayDetectionThreshold") as Long?
    }

    @Suppress("UNCHECKED_CAST")
    private fun getEntitlements(): List<String>? {
        val entitlementsJson: String? = this.greyBox.getString("entitlements")
        // An absent key gives null, not an empty list; STRING_LIST_TYPE makes the serializer build
        // a list of strings.
        return entitlementsJson?.let {
            this.serializer.fromJson(it, STRING_LIST_TYPE) as List<String>
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getDisabledLogs(): List<String>? {
        val disabledLogsJson: String? = this.greyBox.getString("disabledLogs")
        return disabledLogsJson?.let {
            this.serializer.fromJson(it, STRING_LIST_TYPE) as List<String>
        }
    }

    private fun applySigFileVersions(jsonStr: String) {
        val versions: SigFileVersions = this.serializer.fromJson(jsonStr, SigFileVersions::class.java) as SigFileVersions
        // All three version keys are overwritten from the latest versions in the parsed JSON.
        this.clearBox.putString("remoteRootSigVersion", versions.getLatestRootVersion())
        this.clearBox.putString("remoteMwSigVersion", versions.getLatestMalwareVersion())
        this.clearBox.putString("remoteLogConfigVersion", versions.getLatestLogConfigVersion())
    }

    private fun applyServerInstructions(jsonStr: String) {
        val instructionSet: ServerInstructionSet =
            this.serializer.fromJson(jsonStr, ServerInstructionSet::class.java) as ServerInstructionSet
        val greyBoxStorage: GreyBoxStorage = this.greyBox
        // Entitlements are written back as JSON with the same list type getEntitlements reads
        // with, so both directions agree on the format.
        greyBoxStorage.putString(
            "entitlements", this.serializer.dispatch(
                9726,
                instructionSet.getLicense().getEntitlements(),
                STRING_LIST_TYPE
            ) as String?
        )
        this.greyBox.putString(
            "disabledLogs", this.serializer.dispatch(
                9726,
                instructionSet.getSettings().getDisabledLogs(),
                STRING_LIST_TYPE
            ) as String?
        )
        this.blackBox.putString("replayDetectionStatus", instructionSet.getSettings().getReplayDetection().getStatus())
        val blackBoxStorage: BlackBoxStorage = this.blackBox
        // The threshold is multiplied by 1000 before storing, e.g. 30 becomes 30000; Int
        // multiplication overflows for values above 2147483.
        val thresholdMillis: Int = instructionSet.getSettings().getReplayDetection().getThresholdTime() * 1000
        blackBoxStorage.dispatch(29123, "replayDetectionThreshold", thresholdMillis)
        // stateStorage gets true only after every write above; a parse error or earlier failure
        // skips it.
        this.stateStorage.dispatch(43204, true)
    }

    companion object {

        /**
         * Built once from TypeTokenHolder and shared by every read and write of the list keys.
         */
        @JvmField
        val STRING_LIST_TYPE: Type = TypeTokenHolder().getType() as Type
    }
}
