package co.braviria.sdk.db;

import android.database.Cursor;

import java.util.Map;

/**
 * Reads the current row of a cursor by column name through a cached name-to-index map. SQL NULL
 * (or a column the map doesn't hold) reads as null.
 */
public class CursorWrapper {

    private final Cursor mCursor;
    private final Map<String, Integer> mColumnIndexes;

    public CursorWrapper(Cursor cursor, Map<String, Integer> columnIndexes) {
        mCursor = cursor;
        mColumnIndexes = columnIndexes;
    }

    private int index(String column) {
        Integer index = mColumnIndexes.get(column);
        return index == null ? -1 : index;
    }

    private boolean isNull(int index) {
        return index < 0 || mCursor.isNull(index);
    }

    public String getString(String column) {
        int index = index(column);
        return isNull(index) ? null : mCursor.getString(index);
    }

    public Double getDouble(String column) {
        int index = index(column);
        return isNull(index) ? null : mCursor.getDouble(index);
    }

    public Float getFloat(String column) {
        int index = index(column);
        return isNull(index) ? null : mCursor.getFloat(index);
    }

    public Integer getInteger(String column) {
        int index = index(column);
        return isNull(index) ? null : mCursor.getInt(index);
    }

    public Long getLong(String column) {
        int index = index(column);
        return isNull(index) ? null : mCursor.getLong(index);
    }
}
