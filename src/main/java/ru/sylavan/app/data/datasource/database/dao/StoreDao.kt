/*
 * Room access to the stores table: one-shot and observable reads, deletes, and an insert that
 * overwrites a row on key conflict.
 */
package ru.sylavan.app.data.datasource.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.sylavan.app.domain.model.ShortStore

@Dao
interface StoreDao {
    /**
     * Maps the rows to one nullable store, which is null when the table is empty.
     */
    @Query("SELECT * FROM stores")
    suspend fun getStore(): ShortStore?

    @Query("SELECT * FROM stores")
    fun getStoreLiveData(): LiveData<ShortStore?>

    @Query("DELETE FROM stores WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM stores")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(store: ShortStore)

    /**
     * Delete and insert share one transaction, so a failed insert rolls back the delete.
     */
    @Transaction
    suspend fun replace(store: ShortStore) {
        deleteAll()
        insert(store)
    }
}
