package au.com.jalreto.data.models.quicktour

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SvQuickTourRow.TABLE)
data class SvQuickTourRow(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = FEATURE)
    val feature: String,
    @ColumnInfo(name = SHOWN)
    val shown: Boolean,
) {
    /**
     * The DAO's query strings build on these names, so a rename here carries through to them.
     */
    companion object {
        const val TABLE = "SvQuickTour"
        const val ID = "id"
        const val FEATURE = "feature"
        const val SHOWN = "shown"
    }
}
