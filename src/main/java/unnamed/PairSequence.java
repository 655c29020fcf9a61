/*
 * Encodes first and then second, in that order, as a two-element ASN.1 sequence.
 */
package unnamed;

public final class PairSequence
    extends AsnObject
{
    public AsnElement first;
    public AsnValue second;

    @Override
    public final AsnPrimitive toASN1Primitive()
    {
        EncodableVector v = new EncodableVector(2);

        v.add(first);
        v.add(second);

        AsnSequence seq = new AsnSequence(v);
        seq.encodedLength = -1;
        return seq;
    }
}
