/*
 * Stores the balance in the Balance table, which is read as a single row. Insert replaces a row
 * with the same primary key, and deleteAll empties the table.
 */
package ru.sylavan.app.data.datasource.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.sylavan.app.domain.model.Balance

@Dao
interface BalanceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(balance: Balance)

    @Delete
    suspend fun delete(balance: Balance)

    /**
     * There is no ORDER BY, so which row "limit 1" returns is only well defined while the table
     * holds at most one row.
     */
    @Query("select * from Balance limit 1")
    suspend fun getBalance(): Balance?

    @Query("select * from Balance limit 1")
    fun getBalanceLiveData(): LiveData<Balance?>

    @Query("DELETE FROM Balance")
    suspend fun deleteAll()
}
