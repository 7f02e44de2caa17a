/*
 * Room DAO for the cached `stores` table; StoreDao_Impl is its generated implementation.
 */
package app.store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valtanix.myrealme.data.local.entity.StoreEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StoreDao {
    @Query("DELETE FROM stores")
    suspend fun clearAll()

    @Query("SELECT * FROM stores")
    suspend fun getAll(): List<StoreEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(stores: List<StoreEntity>)

    /** Emits the cached stores again whenever the `stores` table changes. */
    @Query("SELECT * FROM stores")
    fun getStoresFlow(): Flow<List<StoreEntity>>
}
