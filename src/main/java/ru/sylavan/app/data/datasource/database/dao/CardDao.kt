/*
 * Keeps at most one payment card row in the Card table, readable once or as LiveData.
 */
package ru.sylavan.app.data.datasource.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.sylavan.app.domain.model.card.CardDt

@Dao
interface CardDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cardDt: CardDt)

    @Query("SELECT * FROM Card LIMIT 1")
    suspend fun getCard(): CardDt?

    @Query("SELECT * FROM Card LIMIT 1")
    fun getCardLiveData(): LiveData<CardDt?>

    @Query("DELETE FROM Card")
    suspend fun deleteAll()

    /**
     * Delete and insert run in one transaction: the table ends with exactly this card, and a
     * failed insert rolls back the delete.
     */
    @Transaction
    suspend fun replaceCard(cardDt: CardDt) {
        deleteAll()
        insert(cardDt)
    }
}
