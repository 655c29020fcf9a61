/*
 * Curve whose field elements are eight 32-bit limbs and which supports only coordinate system 4.
 * It keeps one point at infinity per instance and wraps BigIntegers as field elements. It packs
 * batches of affine points into a flat int table for PrecomputedTable. It draws random field
 * elements by rejection sampling.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class Prime256Curve extends AbstractCurve {
    public static final BigInteger order;
    public static final BigInteger coefficientB;
    public static final BigInteger coefficientC;
    public static final FieldElement[] precomputedPoints;
    /**
     * Built with null coordinates; getInfinity returns this same object every time.
     */
    public final AffinePoint infinity = new AffinePoint(this, null, null, 1);

    public Prime256Curve() {
        super(order);
        this.curveB = new Prime256FieldElement(coefficientB);
        this.curveC = new Prime256FieldElement(coefficientC);
        this.subgroupOrder = new BigInteger(1, HexUtil.decodeHex(""));
        this.cofactor = BigInteger.valueOf(8L);
        // This matches supportsCoordinateSystem, which accepts only 4.
        this.coordinateSystem = 4;
    }

    @Override
    public Curve cloneCurve() {
        // Builds a fresh instance with the same static constants.
        return new Prime256Curve();
    }

    @Override
    public DataFetcher encodePointsBatch(final CurvePoint[] array, final int n) {
        // Each point takes 16 ints, with x limbs at i and y limbs at i + 8; for n = 3 the table
        // holds 48 ints and point 2 starts at 32. Coordinates must be Prime256FieldElement or the
        // casts throw.
        final int[] array2 = new int[n * 16];
        int i = 0;
        for (int j = 0; j < n; ++j) {
            final CurvePoint curvePoint = array[j];
            NavigationHelper.pack(i, ((Prime256FieldElement)curvePoint.x).limbs, array2);
            NavigationHelper.pack(i + 8, ((Prime256FieldElement)curvePoint.y).limbs, array2);
            i += 16;
        }
        return new PrecomputedTable(this, n, array2, 0);
    }

    @Override
    public CurvePoint createRawPoint(final FieldElement fieldElement, final FieldElement fieldElement2) {
        return new AffinePoint(this, fieldElement, fieldElement2, 1);
    }

    @Override
    public FieldElement fromBigInteger(final BigInteger bigInteger) {
        return new Prime256FieldElement(bigInteger);
    }

    @Override
    public int getFieldSize() {
        // The field size is the bit length of the modulus.
        return Prime256Curve.order.bitLength();
    }

    @Override
    public CurvePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public FieldElement randomFieldElement(final SecureRandom secureRandom) {
        final int[] array = new int[8];
        while (true) {
            final byte[] array2 = new byte[32];
            do {
                // Each try turns 32 random bytes into eight little-endian limbs, then clears the
                // top bit of limb 7, keeping the value below 2^255.
                secureRandom.nextBytes(array2);
                NavigationHelper.decodeLittleEndian(array2, array, 8);
                final int[] array3 = array;
                final int n = 7;
                array3[n] &= Integer.MAX_VALUE;
            } while (ThrowableFormatter.compare(8, array, Prime256Field.ORDER_WORDS) == 0);
            if (Prime256Field.checkZero(array) != 0) {
                continue;
            }
            return new Prime256FieldElement(array);
        }
    }

    @Override
    public boolean supportsCoordinateSystem(final int n) {
        // Only 4 is accepted, the system the constructor sets.
        return n == 4;
    }

    static {
        // The field modulus doubles as the order passed to the superclass.
        order = Prime256FieldElement.MODULUS;
        coefficientB = new BigInteger(1, HexUtil.decodeHex(""));
        coefficientC = new BigInteger(1, HexUtil.decodeHex(""));
        // Holds the generator x coordinate and coefficientB as field elements.
        precomputedPoints = new FieldElement[] { new Prime256FieldElement(Constants1.GENERATOR_X), new Prime256FieldElement(Prime256Curve.coefficientB) };
    }
}
