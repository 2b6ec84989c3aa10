package premium

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The one row of table prem. needsPr is true while the one-time purchase is not made: ads are
 * on and the premium button shows. No row means the defaults.
 */
@Entity(tableName = "prem")
data class PremiumEntity(
    @PrimaryKey val id: Int = 0,
    @ColumnInfo(name = "prIdNeeded") val needsPr: Boolean = true
)
