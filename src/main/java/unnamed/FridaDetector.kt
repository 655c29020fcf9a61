/*
 * Reports, for a single registered data field, whether Frida tooling seems present in the process.
 * fetch answers only that field by calling isFridaPresent, which checks two server file paths and
 * then scans this process's memory map text for known names and for a fixed list of map fragments.
 * Failures in either check are logged and count as not found.
 */
package unnamed

import java.io.File

class FridaDetector: CellDataSource {

    val trackedKeys = listOf(FieldRegistry.lookupField(47524))

    /**
     * Each entry is padded with spaces on both sides, so it matches only as whole space-separated
     * fields inside a maps line; duplicate entries do not change the any() result.
     */
    val suspiciousMaps = listOf(
        " 015bc000 fc:00 36658 ", " 01575000 fc:00 36658 ", " 00e03000 b3:1c 627095 ", " 00db3000 b3:1c 627095 ",     " 01632000 fd:20 36804 ", " 015ab000 fd:20 36804 ",
        " 012ea000 fd:03 23093 ", " 0125c000 fd:03 23093 ", " 008b8000 fc:00 36664 ",  " 00893000 fc:00 36664 ",  " 0075d000 fd:03 21139 ", " 00717000 fd:03 21139 ",
        " 009c4000 fd:20 36732 ", " 00980000 fd:20 36732 ", " 00dea000 b3:1c 627094 ", " 00d94000 b3:1c 627094 ", " 015e8000 fc:00 36664 ", " 0159e000 fc:00 36664 ",
        " 01319000 fd:03 22183 ", " 0127f000 fd:03 22183 ", " 01649000 fd:20 36731 ",  " 01649000 fd:20 36731 ",  " 00df1000 b3:1c 627094 ", " 00d9b000 b3:1c 627094 ",
        " 015d9000 fc:00 36664 ", " 0158f000 fc:00 36664 ", " 0127f000 fd:03 22183 ",  " 01631000 fd:20 36731 ",  " 015a3000 fd:20 ",        " 0131b000 fd:03 10957 ",
        " 00df2000 b3:1c 627094 ", " 00d9c000 b3:1c 627094 ", " 015db000 fc:00 36664 ", " 01591000 fc:00 36664 ",  " 0131b000 fd:03 20931 ", " 01281000 fd:03 20931 ",
        " 01634000 fd:20 36731 ", " 015a6000 fd:20 36731 ",  " 01282000 fd:04 351 ",    " 0131c000 fd:04 351 ", " 015a7000 fd:20 36737 ", " 01635000 fd:20 36737 ",
        " 01592000 fc:00 36663 ", " 015dc000 fc:00 36663 ",  " 00d9d000 b3:1c 627094 ", " 00df3000 b3:1c 627094 ", " 0127f000 fd:03 22940 ", " 1281000 fd:03 17170 ",
        " 0127f000 fd:03 22940 ", " 01319000 fd:03 22940 ",  " 0131b000 fd:03 17170 ",  " 01281000 fd:03 10957 "
    )

    override fun supportedFields(): List<DataField> = trackedKeys

    override suspend fun fetch(field: DataField): Any? {
        // Any other field yields null rather than false.
        return if (field == FieldRegistry.lookupField (47524)) {
            isFridaPresent()
        } else null
    }

    private fun isFridaPresent(): Boolean {

        // Check for common Frida server files
        try {
            // A hit here returns true at once and skips the maps scan.
            if (File("/data/local/tmp/frida-server").exists() ||
                File("/data/local/tmp/re.frida.server").exists()) {
                return true
            }
        } catch (e: Exception) {
           e.logException()
        }

        // Check for Frida in memory maps
        var isPresent = false
        try {
            val pid = android.os.Process.myPid()
            // Reads /proc/<pid>/maps for this process by running cat in a child process and
            // capturing its output.
            val process = Runtime.getRuntime().exec("cat /proc/$pid/maps")
            val result = process.readProcessOutput(MalwareCheckFactory.INSTANCE_29)

            // The two names are tried first; the fragment list is scanned only when neither
            // appears.
            isPresent = if (result.contains("frida-agent") || result.contains("frida-gadget")) {
                true
            } else {
                suspiciousMaps.any { result.contains(it) }
            }

            process.waitFor()
            process.destroy()

        } catch (e: Exception) {
            e.logException()
        }
        // Stays false if starting the process or reading its output throws.
        return isPresent
    }
}
