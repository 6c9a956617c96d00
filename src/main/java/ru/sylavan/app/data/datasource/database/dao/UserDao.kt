/*
 * Room access to two tables, one holding the user and one holding a context header. Each table has
 * a suspend read, a LiveData read, an insert that replaces on conflict, and a delete-all.
 */
package ru.sylavan.app.data.datasource.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.domain.model.User

@Dao
interface UserDao {
    /**
     * LIMIT 1 without ORDER BY yields an unspecified row if several exist, and null when the table
     * is empty.
     */
    @Query("SELECT * FROM userTable LIMIT 1")
    suspend fun getUser(): User?

    @Query("SELECT * FROM userTable LIMIT 1")
    fun getUserLiveData(): LiveData<User?>

    @Query("SELECT * FROM headerTable LIMIT 1")
    suspend fun getUserContextHeader(): Header?

    @Query("SELECT * FROM headerTable LIMIT 1")
    fun getUserContextHeaderLiveData(): LiveData<Header?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: User)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserContextHeader(user: Header?)

    /**
     * Room matches the row by the entity's primary key, so the other fields need not match.
     */
    @Delete
    suspend fun delete(user: User)

    @Query("DELETE FROM userTable")
    suspend fun deleteAll()

    @Query("DELETE FROM headerTable")
    suspend fun deleteAllContextHeader()
}
