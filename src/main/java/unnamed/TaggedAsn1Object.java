/*
 * ASN.1 context-specific tagged object that encodes its inner value in canonical form in mode 0
 * and in DER form in any other mode. Encoding, length and constructedness share one rule. Explicit
 * tagging or a constructed inner value sets the constructed bit. Only explicit tagging writes an
 * extra length before the inner encoding. encodedLength has to count exactly the bytes encode
 * writes.
 */
package unnamed;

import java.io.IOException;

public final class TaggedAsn1Object extends TaggedBase
{
    public final int encodingMode;

    /**
     * Uses mode 0 and passes true and 0 with the value to TaggedBase.
     */
    public TaggedAsn1Object(final Asn1Value asn1Value) {
        super(true, 0, asn1Value);
        this.encodingMode = 0;
    }

    public TaggedAsn1Object(final boolean b, final int n, final Asn1Encodable asn1Encodable, final int encodingMode) {
        super(b, n, asn1Encodable);
        this.encodingMode = encodingMode;
    }

    @Override
    public void encode(final CloseableReferenceFactory closeableReferenceFactory, final boolean b) throws IOException {
        switch (this.encodingMode) {
            case 0: {
                final Asn1Primitive toCanonicalPrimitive = this.object.toASN1Primitive().toCanonicalPrimitive();
                int n2;
                // 160 is 0xA0, context-specific and constructed; 128 is 0x80, context-specific and
                // primitive; an explicit tag wraps a whole encoding, so it is always constructed.
                if (this.isExplicit || toCanonicalPrimitive.isConstructed()) {
                    n2 = 160;
                }
                else {
                    n2 = 128;
                }
                closeableReferenceFactory.writeTag(n2, this.tagNo, b);
                // Explicit tagging writes the inner length after the outer tag, and the inner
                // value then writes its own tag; in implicit mode the outer tag replaces the inner
                // one.
                if (this.isExplicit) {
                    closeableReferenceFactory.writeLength(toCanonicalPrimitive.encodedLength());
                }
                toCanonicalPrimitive.encode(closeableReferenceFactory.getStream(), this.isExplicit);
                return;
            }
            default: {
                final Asn1Primitive toDERObject = this.object.toASN1Primitive().toDerPrimitive();
                int n;
                if (this.isExplicit || toDERObject.isConstructed()) {
                    n = 160;
                }
                else {
                    n = 128;
                }
                closeableReferenceFactory.writeTag(n, this.tagNo, b);
                if (this.isExplicit) {
                    closeableReferenceFactory.writeLength(toDERObject.encodedLength());
                }
                // Modes other than 0 write through the factory's writer rather than its raw
                // stream.
                closeableReferenceFactory.getWriter().writeObject(toDERObject, this.isExplicit);
                return;
            }
        }
    }

    @Override
    public int encodedLength() throws IOException {
        switch (this.encodingMode) {
            case 0: {
                final int encodedLength2 = this.object.toASN1Primitive().toCanonicalPrimitive().encodedLength();
                if (this.isExplicit) {
                    // Outer tag, length octets, then the full inner encoding: with a one-byte tag,
                    // a 5-byte inner encoding and one length octet, 1 + 1 + 5 = 7.
                    return LengthUtil.tagLengthOf(this.tagNo) + LengthUtil.lengthOf(encodedLength2) + encodedLength2;
                }
                // Implicit tagging drops the inner tag byte and puts the outer tag in its place,
                // hence minus 1: a one-byte tag over 5 inner bytes gives 1 + 5 - 1 = 5.
                return LengthUtil.tagLengthOf(this.tagNo) + encodedLength2 - 1;
            }
            default: {
                final int encodedLength = this.object.toASN1Primitive().toDerPrimitive().encodedLength();
                if (this.isExplicit) {
                    return LengthUtil.tagLengthOf(this.tagNo) + LengthUtil.lengthOf(encodedLength) + encodedLength;
                }
                return LengthUtil.tagLengthOf(this.tagNo) + encodedLength - 1;
            }
        }
    }

    @Override
    public boolean isConstructed() {
        switch (this.encodingMode) {
            case 0: {
                // Explicit tagging is constructed no matter what the inner value is.
                return this.isExplicit || this.object.toASN1Primitive().toCanonicalPrimitive().isConstructed();
            }
            default: {
                return this.isExplicit || this.object.toASN1Primitive().toDerPrimitive().isConstructed();
            }
        }
    }

    @Override
    public Asn1Primitive toCanonicalPrimitive() {
        switch (this.encodingMode) {
            case 0: {
                // Mode 0 returns itself, and other modes use TaggedBase's conversion.
                return this;
            }
            default: {
                return super.toCanonicalPrimitive();
            }
        }
    }

    @Override
    public Asn1Primitive toDerPrimitive() {
        // Returns itself in every mode.
        return this;
    }
}
