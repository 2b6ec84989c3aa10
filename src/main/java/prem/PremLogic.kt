/*
 * Declares Room access to table prem: a one-shot read and an observed read of its first row, and a
 * write that replaces any row with the same id.
 */
package prem

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import premium.PremiumEntity

@Dao
interface PremLogic {
    @Query("SELECT * FROM prem LIMIT 1")
    suspend fun getPremium(): PremiumEntity?

    @Query("SELECT * FROM prem LIMIT 1")
    fun getPremState(): Flow<PremiumEntity?>

    /** Inserts the row, or replaces it: the table starts empty. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entity: PremiumEntity)
}
