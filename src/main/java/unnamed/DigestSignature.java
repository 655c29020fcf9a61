/*
 * Signs data either by buffering the whole message in a ByteArrayOutputStream or by hashing it
 * through a named MessageDigest, depending on which constructor was used. engineInitSign first
 * runs the base initialisation and then clears whichever state is in use, so bytes from an earlier
 * signing are not carried over.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;

public final class DigestSignature extends DigestSignatureBase
{
    // 0: state is a MessageDigest, otherwise a ByteArrayOutputStream
    public final int mode;
    public final Object state;

    public DigestSignature(SignatureParams signatureParams)
    {
        super(signatureParams);
        // Buffering mode needs no digest algorithm, so this constructor cannot fail.
        mode = 1;
        state = new ByteArrayOutputStream();
    }

    public DigestSignature(SignatureParams signatureParams, String algorithm)
        throws NoSuchAlgorithmException
    {
        super(signatureParams);
        mode = 0;
        // An unknown algorithm name makes getInstance throw, and no instance is created.
        state = MessageDigest.getInstance(algorithm);
    }

    @Override
    public final void engineInitSign(PrivateKey key)
        throws InvalidKeyException
    {
        // Only the reset differs by mode: the default branch clears the buffer and returns, while
        // case 0 breaks out to reset the digest.
        switch (mode) {
            default:
                super.engineInitSign(key);
                ((ByteArrayOutputStream)state).reset();
                return;

            case 0:
                super.engineInitSign(key);
                break;
        }
        ((MessageDigest)state).reset();
    }
}
