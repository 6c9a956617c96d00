/*
 * Keeps recent search queries in LastQuery and trims them to a fixed count.
 */
package ru.sylavan.app.data.datasource.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.sylavan.app.domain.model.LastQuery

@Dao
interface LastQueriesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(lastQuery: LastQuery)

    @Query("SELECT * FROM LastQuery ORDER BY lastQueryId")
    suspend fun getLastQueries(): MutableList<LastQuery>

    @Query("SELECT * FROM LastQuery ORDER BY lastQueryId")
    fun getLastQueriesLiveData(): LiveData<List<LastQuery>>

    @Query("DELETE FROM LastQuery")
    suspend fun deleteAll()

    /**
     * Rows sorted by id, newest first, skip the first :size rows; LIMIT -1 means no limit, so
     * every older row is deleted. With ids 1..12 and size 10, rows 1 and 2 go; size 0 empties the
     * table.
     */
    @Query("DELETE FROM LastQuery WHERE id in (SELECT id FROM LastQuery ORDER BY id DESC LIMIT -1 OFFSET :size)")
    suspend fun trimToSize(size: Int)

    /**
     * Removes every row whose text equals value, duplicates included.
     */
    @Query("DELETE FROM LastQuery WHERE value = :value")
    suspend fun delete(value: String)
}
