/*
 * Keeps one ChatSettings row. Insert replaces on a key conflict, the read takes the first row or
 * returns null, and the delete empties the table.
 */
package ru.sylavan.app.data.datasource.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.sylavan.app.domain.model.socket.chat.ChatSettings

@Dao
interface ChatSettingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chatSettings: ChatSettings)

    @Query("SELECT * FROM ChatSettings LIMIT 1")
    suspend fun getChatSettings(): ChatSettings?

    @Query("DELETE FROM ChatSettings")
    suspend fun deleteChatSettings()
}
