package unnamed

import java.math.BigInteger
import java.util.Base64

/**
 * The number as a JSON Web Key writes it: its unsigned big-endian bytes (no leading zero byte) in
 * unpadded base64url.
 */
fun BigInteger.encodeUnsigned(): String {
    var bytes = toByteArray()
    if (bytes.size > 1 && bytes[0] == 0.toByte()) {
        bytes = bytes.copyOfRange(1, bytes.size)
    }
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
}
