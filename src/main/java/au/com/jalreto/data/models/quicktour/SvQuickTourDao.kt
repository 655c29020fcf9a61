/*
 * Room access to the quick-tour table: load reads every row, save inserts rows and replaces any
 * with a clashing key, and deleteMCO2 removes rows whose feature is MCO2.
 */
package au.com.jalreto.data.models.quicktour

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SvQuickTourDao {
    @Query("SELECT * FROM ${SvQuickTourRow.TABLE}")
    suspend fun load(): List<SvQuickTourRow>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(vararg feature: SvQuickTourRow): LongArray

    @Query("DELETE FROM ${SvQuickTourRow.TABLE} WHERE ${SvQuickTourRow.FEATURE} = 'MCO2'")
    suspend fun deleteMCO2()
}
