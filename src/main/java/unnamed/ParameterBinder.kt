package unnamed

import android.database.sqlite.SQLiteProgram

/**
 * Binds either straight into an SQLiteProgram or, when mode is 0, into a list; delegate is cast to
 * whatever the mode implies.
 */
class ParameterBinder(delegate: SQLiteProgram): BindableStatement {
    @JvmField
    val mode: Int = 1
    @JvmField
    val delegate: Any = delegate

    override fun bindLong2(index: Int, value: Long) {
        when (mode) {
            0 -> bindObject(index, value)
            else -> (delegate as SQLiteProgram).bindLong(index, value)
        }
    }

    override fun bindBlob2(index: Int, value: ByteArray) {
        when (mode) {
            0 -> bindObject(index, value)
            else -> (delegate as SQLiteProgram).bindBlob(index, value)
        }
    }

    /**
     * Value comes before index here, unlike the other bind methods, so callers must keep that
     * order.
     */
    override fun bindDouble2(value: Double, index: Int) {
        when (mode) {
            0 -> bindObject(index, value)
            else -> (delegate as SQLiteProgram).bindDouble(index, value)
        }
    }

    override fun bindString2(index: Int, value: String) {
        when (mode) {
            0 -> bindObject(index, value)
            else -> (delegate as SQLiteProgram).bindString(index, value)
        }
    }

    override fun bindNull2(index: Int) {
        when (mode) {
            0 -> bindObject(index, null)
            else -> (delegate as SQLiteProgram).bindNull(index)
        }
    }

    // Pads the list with nulls until the 1-based position fits, then stores the value there.
    fun bindObject(position: Int, value: Any?) {
        val arrayList = delegate as MutableList<Any?>
        // Positions are 1-based like SQLite parameters; position 0 gives index -1 and the final
        // set throws.
        val index = position - 1
        if (index >= arrayList.size) {
            val size = arrayList.size
            if (size <= index) {
                var i = size
                // Adds nulls up to and including index: an empty list with position 3 gets three
                // nulls, so index 2 exists.
                while (true) {
                    arrayList.add(null)
                    if (i == index) {
                        break
                    }
                    i++
                }
            }
        }
        arrayList[index] = value
    }

    override fun close() {
        // In mode 0 the delegate is a list and holds nothing to release.
        if (mode != 0) {
            (delegate as SQLiteProgram).close()
        }
    }
}
