/*
 * Reads and writes nullable values to an Android Parcel in a layout that the read and write
 * methods must mirror exactly. Each nullable value is preceded by a presence byte (1 present, 0
 * null), and the value itself is written only when present. Lists are preceded by their size, with
 * -1 meaning null. Enums travel as their name through the string path. Callers must read fields in
 * the order they were written, each with the matching method, since nothing in this layout records
 * which method wrote a value.
 */
package co.braviria.sdk.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Utility that provides helpful methods for reading/writing data to a Parcel.
 */
public class ParcelableUtils {

    /**
     * Any byte other than 1, including 0, reads as absent.
     */
    private static boolean readFlag(final Parcel parcel) {
        return parcel.readByte() == 1;
    }
    
    /**
     * Returns whether the value is present so the caller writes the payload only then; the flag
     * byte itself is written in both cases.
     */
    private static boolean writeFlag(final Parcel parcel, final Object val) {
        boolean feedback = val != null;
        byte flag = feedback ? (byte) 1 : (byte) 0;
        parcel.writeByte(flag);

        return feedback;
    }

    /**
     * @param parcel
     * @return could be null
     */
    public static Boolean readBoolean(final Parcel parcel) {
        // A present Boolean takes two bytes, flag then value: TRUE is 1,1, FALSE is 1,0, and null
        // is a single 0.
        return readFlag(parcel) ? parcel.readByte() == 1 : null;
    }

    /**
     * @param parcel
     * @return could be null
     */
    public static Date readDate(final Parcel parcel) {
        // Stored as epoch milliseconds through getTime, so a Date comes back as the same instant.
        return readFlag(parcel) ? new Date(parcel.readLong()) : null;
    }

    /**
     * @param parcel
     * @return could be null
     */
    public static Double readDouble(final Parcel parcel) {
        return readFlag(parcel) ? parcel.readDouble() : null;
    }

    /**
     * Reads a String value from the parcel and assumes that it is a valid name enum value of the enum {@code T}
     * {@link T} is the enum type.
     * @param parcel
     * @param enumClass
     * @param <T>
     * @return could be null
     */
    public static <T extends Enum<T>> T readEnum(final Parcel parcel, final Class<T> enumClass) {
        final String enumName = readString(parcel);
        // Enum.valueOf throws IllegalArgumentException if the stored name matches no constant of
        // enumClass.
        return enumName != null ? Enum.valueOf(enumClass, enumName) : null;
    }

    /**
     * @param parcel
     * @return could be null
     */
    public static Float readFloat(final Parcel parcel) {
        return readFlag(parcel) ? parcel.readFloat() : null;
    }

    public static Integer readInteger(final Parcel parcel) {
        return readFlag(parcel) ? parcel.readInt() : null;
    }

    /**
     * @param parcel
     * @return could be null
     */
    public static List<Integer> readIntegerList(final Parcel parcel) {
        // Size -1 marks a null list. Each element is read with readInteger, so null elements
        // survive; for example, [5, null] is laid out as 2, then 1,5, then 0.
        int size = parcel.readInt();
        final List<Integer> result;
        if (size != -1) {
            result = new ArrayList<Integer>();
            for (int i = 0; i < size; i++) {
                result.add(ParcelableUtils.readInteger(parcel));
            }
        } else {
            result = null;
        }

        return result;
    }

    /**
     * @param parcel
     * @param parcelableClass
     * @param <T>
     * @return could be null
     */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T readParcelable(final Parcel parcel, final Class<T> parcelableClass) {
        // The class loader of parcelableClass lets the Parcel resolve the concrete class written
        // there.
        return readFlag(parcel) ? (T) parcel.readParcelable(parcelableClass.getClassLoader()) : null;
    }

    /**
     * @param parcel
     * @param parcelableClass
     * @param <T>
     * @return could be null
     */
    public static <T extends Parcelable> List<T> readParcelableList(final Parcel parcel, final Class<T> parcelableClass) {
        // Unlike readParcelable, the elements carry no presence flag, matching
        // writeParcelableList, which passes each element straight to Parcel.writeParcelable.
        final int size = parcel.readInt();
        List<T> result = null;
        if (size != -1) {
            result = new ArrayList<T>();
            for (int i = 0; i < size; i++) {
                result.add((T) parcel.readParcelable(parcelableClass.getClassLoader()));
            }
        }

        return result;
    }

    /**
     * @param parcel
     * @return could be null
     */
    public static String readString(final Parcel parcel) {
        return readFlag(parcel) ? parcel.readString() : null;
    }

    /**
     * @param parcel
     * @return could be null
     */
    public static List<String> readStringList(final Parcel parcel) {
        // Mirrors writeStringList: the size or -1 first, then each element behind its own presence
        // flag.
        int size = parcel.readInt();
        final List<String> result;
        if (size != -1) {
            result = new ArrayList<String>();
            for (int i = 0; i < size; i++) {
                result.add(ParcelableUtils.readString(parcel));
            }
        } else {
            result = null;
        }

        return result;
    }

    public static void write(final Parcel parcel, final Parcelable object, int flags) {
        // The flag comes before Parcel.writeParcelable's own encoding, so only readParcelable here
        // can read the value back.
        if (writeFlag(parcel, object)) {
            parcel.writeParcelable(object, flags);
        }
    }

    public static void write(final Parcel parcel, final Boolean val) {
        if (writeFlag(parcel, val)) {
            byte transformed = val ? (byte) 1 : (byte) 0;
            parcel.writeByte(transformed);
        }
    }

    public static void write(final Parcel parcel, final Double val) {
        if (writeFlag(parcel, val)) {
            parcel.writeDouble(val);
        }
    }

    public static <T extends Enum<T>> void write(final Parcel parcel, final Enum<T> val) {
        // The name goes through write(Parcel, String), so a null enum gets the same single 0 byte
        // that readEnum, via readString, expects.
        final String enumName = val != null ? val.name() : null;
        write(parcel, enumName);
    }

    public static void write(final Parcel parcel, final Float val) {
        if (writeFlag(parcel, val)) {
            parcel.writeFloat(val);
        }
    }

    public static void write(final Parcel parcel, final Integer val) {
        if (writeFlag(parcel, val)) {
            parcel.writeInt(val);
        }
    }

    public static void write(final Parcel parcel, final String val) {
        if (writeFlag(parcel, val)) {
            parcel.writeString(val);
        }
    }

    public static void write(final Parcel parcel, final Date val) {
        if (writeFlag(parcel, val)) {
            parcel.writeLong(val.getTime());
        }
    }

    /**
     * An empty list writes size 0 and reads back as an empty list, which stays distinct from the
     * -1 written for null.
     */
    public static void writeIntegerList(final Parcel parcel, final List<Integer> integers) {
        if (integers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(integers.size());
            for (final Integer object : integers) {
                ParcelableUtils.write(parcel, object);
            }
        }
    }

    /**
     * Elements are written without a presence flag, so this pairs only with readParcelableList and
     * not with the per-element readParcelable.
     */
    public static <T extends Parcelable> void writeParcelableList(final Parcel parcel, final List<T> parcelables, int flags) {
        if (parcelables == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(parcelables.size());
            for (final T object : parcelables) {
                parcel.writeParcelable(object, flags);
            }
        }
    }

    public static void writeStringList(final Parcel parcel, final List<String> strings) {
        if (strings == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(strings.size());
            for (final String object : strings) {
                ParcelableUtils.write(parcel, object);
            }
        }
    }

}
