/*
 * Builds the ASN.1 field identifier for a characteristic-two elliptic-curve field. The constructor
 * checks the reduction terms, picks the trinomial or pentanomial basis and stores the field
 * identifier and parameter sequence; toASN1Primitive then emits them as a two-element DER
 * sequence.
 */
package unnamed;

public final class ECFieldParameters
    extends ASN1Object implements X9ObjectIdentifiers
{
    public ASN1ObjectIdentifier algorithm;
    public ASN1Primitive parameters;

    /**
     * Describes a field of degree {@code m} with a trinomial basis ({@code k1}) when
     * {@code k2} is zero, or a pentanomial basis ({@code k1 < k2 < k3}) otherwise.
     */
    public ECFieldParameters(
            int m, int k1, int k2, int k3)
    {
        algorithm = X9ObjectIdentifiers.characteristic_two_field;
        ASN1EncodableVector fieldID = new ASN1EncodableVector(3);
        fieldID.add(new ASN1Integer(m));

        // With k2 zero, k3 must also be zero; k1 itself is not checked here.
        if (k2 ==0)
        {
            if (k3 != 0)
            {
                throw new IllegalArgumentException("inconsistent k values");
            }
            fieldID.add(X9ObjectIdentifiers.tpBasis);
            fieldID.add(new ASN1Integer(k1));
        }
        else
        {
            // The terms must strictly increase: (m=163, 3, 6, 7) passes and encodes a ppBasis with
            // a three-integer sequence, while (3, 6, 6) throws.
            if (k2 <= k1 || k3 <= k2)
            {
                throw new IllegalArgumentException("inconsistent k values");
            }
            fieldID.add(X9ObjectIdentifiers.ppBasis);
            ASN1EncodableVector v = new ASN1EncodableVector(3);
            v.add(new ASN1Integer(k1));
            v.add(new ASN1Integer(k2));
            v.add(new ASN1Integer(k3));
            DERSequence basis = new DERSequence(v);
            basis.b = -1;
            fieldID.add(basis);
        }

        DERSequence sequence = new DERSequence(fieldID);
        sequence.b = -1;
        parameters = sequence;
    }

    @Override
    public final ASN1Primitive toASN1Primitive()
    {
        // The order is fixed: the field type identifier first, then the parameters built by the
        // constructor.
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(algorithm);
        v.add(parameters);

        DERSequence sequence = new DERSequence(v);
        sequence.b = -1;
        return sequence;
    }

    /**
     * Leaves algorithm and parameters null; the numbered constructor is the one that fills them.
     */
    public ECFieldParameters()
    {

    }
}
