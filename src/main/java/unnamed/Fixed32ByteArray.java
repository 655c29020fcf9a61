/*
 * Bouncy Castle asymmetric key parameter flagged as non-private through super(false), holding its
 * own 32-byte copy of the key bytes.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class Fixed32ByteArray extends AsymmetricKeyParameter
{
    public final byte[] bytes;

    /**
     * Any array whose length is not exactly 32 is rejected with IllegalArgumentException.
     */
    public Fixed32ByteArray(final byte[] array) {
        this(0, requireLength32(array));
    }

    /**
     * Copies 32 bytes from offset, so src needs at least offset + 32 bytes or arraycopy throws;
     * later writes to src do not reach this key.
     */
    public Fixed32ByteArray(final int offset, final byte[] src) {
        super(false);
        this.bytes = new byte[32];
        System.arraycopy(src, offset, this.bytes, 0, 32);
    }

    // Validates the length before the copying constructor runs
    private static byte[] requireLength32(final byte[] array) {
        if (array.length != 32) {
            throw new IllegalArgumentException("'buf' must have length 32");
        }
        return array;
    }
}
