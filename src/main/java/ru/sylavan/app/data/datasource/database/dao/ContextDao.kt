/*
 * Holds the app context as a single AppContext row, replaced as a whole rather than edited in
 * place.
 */
package ru.sylavan.app.data.datasource.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.sylavan.app.domain.model.context.AppContext

@Dao
interface ContextDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(context: AppContext)

    @Query("Select * FROM AppContext LIMIT 1")
    suspend fun getContext(): AppContext?

    @Query("DELETE FROM AppContext")
    suspend fun deleteAll()

    @Transaction
    suspend fun replaceContext(context: AppContext) {
        deleteAll()
        insert(context)
    }

    /**
     * Reads the stored context, copies it with the new userUuid (null clears it) and writes it
     * back through replaceContext. If no context row exists, nothing is written.
     */
    @Transaction
    suspend fun updateUserId(uuid: String?) {
        getContext()?.copy(userUuid = uuid)?.let {
            replaceContext(it)
        }
    }
}
