/*
 * Stores favourite recipe ids per user in FavoriteRecipeId, readable once or as LiveData.
 */
package ru.sylavan.app.data.datasource.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.sylavan.app.domain.model.FavoriteRecipeId

@Dao
interface FavoriteRecipeIdDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favoriteRecipeId: FavoriteRecipeId)

    /**
     * LIKE without wildcards compares the value's text form, so a plain number matches only the
     * same id.
     */
    @Query("select * from FavoriteRecipeId where id like :id")
    suspend fun getFavoriteRecipeId(id: Int): FavoriteRecipeId?

    @Query("select * from FavoriteRecipeId where userId like :id")
    suspend fun getAllIdsByUser(id: Long): List<FavoriteRecipeId?>

    @Query("select * from FavoriteRecipeId where userId like :id")
    fun getAllIdsByUserLiveData(id: Long): LiveData<List<FavoriteRecipeId>>

    /**
     * Room expands the list into the IN clause; an empty list deletes nothing.
     */
    @Query("DELETE FROM FavoriteRecipeId where id in (:ids)")
    suspend fun deleteIds(ids: List<Int>)

    @Query("DELETE FROM FavoriteRecipeId")
    suspend fun deleteAll()
}
