package au.com.jalreto.apikey

class JniBridge {

    /**
     * Implemented in the native "apikey" library, which this class loads when it initializes.
     */
    external fun signRequest(buildNo: Int, request: ByteArray): ByteArray

    companion object {
        init {
            // Loads the native library that signs requests.
            if ("apikey".isNotEmpty()) {
                System.loadLibrary("apikey")
            }
        }
    }
}
