package unnamed;

public abstract class CharTables {

    public static final short[] charFlags;
    public static final byte[] charClasses;

    static {
        charFlags = new short[128];
        final byte[] TEMP_CLASSES = new byte[128];
        fillRange(TEMP_CLASSES, (byte) 1, 0, 15);
        fillRange(TEMP_CLASSES, (byte) 2, 16, 31);
        fillRange(TEMP_CLASSES, (byte) 3, 32, 63);
        fillRange(TEMP_CLASSES, (byte) 0, 64, 65);
        fillRange(TEMP_CLASSES, (byte) 4, 66, 95);
        fillRange(TEMP_CLASSES, (byte) 5, 96, 96);
        fillRange(TEMP_CLASSES, (byte) 6, 97, 108);
        fillRange(TEMP_CLASSES, (byte) 7, 109, 109);
        fillRange(TEMP_CLASSES, (byte) 6, 110, 111);
        fillRange(TEMP_CLASSES, (byte) 8, 112, 112);
        fillRange(TEMP_CLASSES, (byte) 9, 113, 115);
        fillRange(TEMP_CLASSES, (byte) 10, 116, 116);
        fillRange(TEMP_CLASSES, (byte) '\u0000', 117, 127);

        charClasses = new byte[112];

        fillRange(charClasses, (byte) -2, 0, charClasses.length - 1);
        fillRange(charClasses, (byte) -1, 8, 11);
        fillRange(charClasses, (byte) 0, 24, 27);
        fillRange(charClasses, (byte) 16, 40, 43);
        fillRange(charClasses, (byte) 0, 58, 59);
        fillRange(charClasses, (byte) 0, 72, 73);
        fillRange(charClasses, (byte) 16, 89, 91);
        fillRange(charClasses, (byte) 16, 104, 104);

        final int[] MASK = {0, 0, 0, 0, 0x1f, 0xf, 0xf, 0xf, 0x7, 0x7, 0x7};
        final byte[] OFFSET = {-2, -2, -2, -2, 0, 48, 16, 64, 80, 32, 96};
        // low byte holds the class offset, high byte the masked character bits
        for (int ch = 0; ch < TEMP_CLASSES.length; ch++) {
            final byte charClass = TEMP_CLASSES[ch];
            charFlags[ch] = (short) (OFFSET[charClass] | ((ch & MASK[charClass]) << 8));
        }
    }

    public static void fillRange(byte[] array, byte value, int fromIndex, int toIndex) {
        for (int i = fromIndex; i <= toIndex; i++)
            array[i] = value;
    }

}
