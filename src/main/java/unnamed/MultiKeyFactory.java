/*
 * Turns composite key encodings into key collections. Each method parses the outer bytes as an
 * ASN.1 sequence, converts each element with the converter registered for that element's algorithm
 * id, and wraps the results in PrivateKeyCollection or PublicKeyCollection in their original
 * order.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

public final class MultiKeyFactory implements KeyInfoConverter
{

    public final KeyInfoConverterRegistry converter;

    public MultiKeyFactory(KeyInfoConverterRegistry registry)
    {
        converter = registry;
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfoHolder holder)
        throws IOException
    {
        byte[] octets = holder.privateKey.octets;
        // A null octet string is rejected here before any parsing starts.
        if (octets == null)
        {
            throw new NullPointerException("'string' cannot be null");
        }
        Asn1Sequence sequence = Asn1Sequence.fromBytes(octets);
        // The result array matches the sequence length; an empty sequence gives an empty
        // collection.
        PrivateKey keys[] = new PrivateKey[sequence.size()];
        for (int i = 0; i != sequence.size(); i++)
        {
            PrivateKeyInfoHolder keyInfo = PrivateKeyInfoHolder.getInstance(sequence.elementAt(i));
            // Each element picks its own converter, so one composite key can mix algorithms; any
            // converter's IOException aborts the whole key.
            keys[i] = converter.getKeyInfoConverter(keyInfo.algorithm.id).generatePrivate(keyInfo);
        }

        return new PrivateKeyCollection(keys);
    }

    @Override
    public final PublicKey generatePublic(PublicKeyInfoHolder holder)
        throws IOException
    {
        Asn1Sequence sequence = Asn1Sequence.fromBytes(holder.publicKeyData.getBytes());
        PublicKey keys[] = new PublicKey[sequence.size()];
        for (int i = 0; i != sequence.size(); i++)
        {
            PublicKeyInfoHolder keyInfo = PublicKeyInfoHolder.getInstance(sequence.elementAt(i));
            // Public keys follow the same per-element lookup, taking their bytes from the public
            // key data.
            keys[i] = converter.getKeyInfoConverter(keyInfo.algorithm.id).generatePublic(keyInfo);
        }

        return new PublicKeyCollection(keys);
    }
}
