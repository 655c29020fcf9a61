package au.com.syviria.util;

import co.braviria.sdk.util.Utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hashes of saved credit card ids, as stored in CcTokenHash: an HMAC-SHA256 of the card id keyed
 * with a token bound to this device, so a stored preference only matches on the device that
 * saved it.
 */
public final class TokenHasher {

    private TokenHasher() {
    }

    /** The key for a card: this device's id joined with the card id. */
    public static String buildToken(String cardId) {
        return Utils.getDeviceId() + ":" + cardId;
    }

    /** Lower-case hex HMAC-SHA256 of value under key. */
    public static String hash(String value, byte[] key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        byte[] digest = mac.doFinal(value.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
