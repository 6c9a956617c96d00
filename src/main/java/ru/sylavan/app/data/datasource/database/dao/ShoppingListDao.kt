/*
 * Keeps shopping lists, their products and queued product changes in the ShoppingList, Product and
 * PendingProductUpdate tables, plus a counter row. Products and pending updates belong to a list
 * through their shoppingListId column. That is why replaceList and refreshProductsInList re-point
 * or rewrite those rows within one transaction. The default list is a row with isDefault = 1, and
 * reads take the first such row. Flow and LiveData readers re-run their query whenever Room sees a
 * queried table change.
 */
package ru.sylavan.app.data.datasource.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.domain.model.AuthUserShoppingListCounter
import ru.sylavan.app.domain.model.PendingProductUpdate
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.ShoppingListWithProducts

@Dao
interface ShoppingListDao {

    @Transaction
    @Query("SELECT * FROM ShoppingList WHERE isDefault = 1 LIMIT 1")
    suspend fun getDefaultShoppingList(): ShoppingListWithProducts?

    @Transaction
    @Query("SELECT * FROM ShoppingList WHERE isDefault = 1 LIMIT 1")
    fun getDefaultShoppingListFlow(): Flow<ShoppingListWithProducts?>

    /**
     * Returns only the list row, without products; null for an unknown id.
     */
    @Query("SELECT * FROM ShoppingList WHERE shoppingListId = :listId")
    suspend fun getShoppingListInfo(listId: String): ShoppingList?

    @Transaction
    @Query("SELECT * FROM ShoppingList WHERE isDefault = 1 LIMIT 1")
    suspend fun getDefaultShoppingListInfo(): ShoppingList?

    @Query("SELECT * FROM ShoppingList")
    suspend fun getShoppingListsInfo(): List<ShoppingList>

    @Transaction
    @Query("SELECT * FROM ShoppingList WHERE shoppingListId = :id")
    suspend fun getShoppingListById(id: String): ShoppingListWithProducts?

    @Transaction
    @Query("SELECT * FROM Product WHERE shoppingListId = (SELECT shoppingListId FROM ShoppingList WHERE isDefault = 1 LIMIT 1)")
    fun getProductsFromDefaultListLiveData(): LiveData<List<ShoppingListProduct>>

    /**
     * Matches both ids, so a product stored in another list is not returned; null if this list
     * lacks it.
     */
    @Transaction
    @Query("""
        SELECT * FROM Product 
        WHERE productId = :id AND shoppingListId = :listId
        """)
    suspend fun getProductById(id: String, listId: String): ShoppingListProduct?

    @Transaction
    @Delete
    suspend fun deleteProducts(products: List<ShoppingListProduct>)

    /**
     * Only Product rows change; the ShoppingList rows are untouched, which is why replaceList
     * inserts the new list before moving products.
     */
    @Transaction
    @Query("""
        UPDATE Product 
        SET shoppingListId = :newListId 
        WHERE shoppingListId = :oldListId
        """)
    suspend fun moveProducts(oldListId: String, newListId: String)

    /**
     * Deletes the list's products but keeps its ShoppingList row.
     */
    @Transaction
    @Query("""
        DELETE FROM Product 
        WHERE shoppingListId = :id
        """)
    suspend fun clearShoppingList(id: String)

    /**
     * REPLACE inserts products not yet stored and overwrites those whose primary key already
     * exists, so this doubles as an upsert.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateProducts(updatedProducts: List<ShoppingListProduct>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateShoppingLists(lists: List<ShoppingList>)

    /**
     * datetime('now') writes the current UTC time as text of the form YYYY-MM-DD HH:MM:SS into
     * every counter row; an empty table stays empty.
     */
    @Transaction
    @Query("UPDATE AuthorizedUserShoppingListCounter SET lastChangedDateTime = datetime('now')")
    suspend fun updateLastChangedDateTime()

    @Transaction
    @Delete
    suspend fun deleteShoppingLists(lists: List<ShoppingList>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShoppingLists(lists: List<ShoppingList>)

    /**
     * Other lists are unset, so only one row ends up with isDefault = 1.
     */
    @Transaction
    @Query("UPDATE ShoppingList SET isDefault = (shoppingListId = :listId)")
    suspend fun setDefaultShoppingList(listId: String)

    /**
     * Example: the list holds A, B and C, and updatedProducts is A' and D. With productsToDelete
     * null, the result is A' and D. With productsToDelete [B], the result is A', C and D.
     */
    @Transaction
    suspend fun refreshProductsInList(listId: String, updatedProducts: List<ShoppingListProduct>, productsToDelete: List<ShoppingListProduct>? = null) {
        // deleteProducts returns Unit, so the ?: branch runs only when productsToDelete is null.
        // An empty list deletes nothing and clears nothing.
        productsToDelete?.let { deleteProducts(it) } ?: clearShoppingList(listId)
        // Each product is stored under its own shoppingListId; listId is used only for the clear
        // above.
        addShoppingListProducts(updatedProducts)
    }

    @Transaction
    @Query("""
        SELECT COUNT(*) 
        FROM Product
        WHERE shoppingListId = :listId
        """)
    /**
     * Returns 0 for an unknown or empty list.
     */
    suspend fun countProductsInList(listId: String): Int

    @Transaction
    @Query("""
        DELETE FROM PendingProductUpdate 
        WHERE shoppingListId = :listId
        """)
    /**
     * Removes every queued update of one list; other lists' queues stay.
     */
    suspend fun clearPendingProductUpdates(listId: String)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addPendingProductUpdates(pendingProductUpdate: List<PendingProductUpdate>)

    /**
     * Counterpart of moveProducts for queued updates; replaceList calls both so that no row keeps
     * the old id.
     */
    @Transaction
    @Query("UPDATE PendingProductUpdate SET shoppingListId = :newListId WHERE shoppingListId = :oldListId")
    suspend fun movePendingUpdates(oldListId: String, newListId: String)

    @Transaction
    @Query("""
        SELECT * FROM PendingProductUpdate 
        WHERE shoppingListId = :listId
        """)
    /**
     * Returns an empty list, not null, when the list has no queued updates.
     */
    suspend fun getPendingProductUpdates(listId: String): List<PendingProductUpdate>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addShoppingListProduct(shoppingListProduct: ShoppingListProduct)

    @Transaction
    @Query("""
            SELECT * 
            FROM Product
        """)
    suspend fun getAllShoppingListProducts(): List<ShoppingListProduct>

    @Transaction
    @Query("""
        SELECT * FROM PendingProductUpdate
        """)
    /**
     * Emits the whole table again each time Room sees PendingProductUpdate change.
     */
    fun getAllPendingUpdatesFlow(): Flow<List<PendingProductUpdate>>

    /**
     * The new list is inserted first so that moved products and pending updates have a list to
     * point at. The old list is deleted last, after nothing refers to it, unless it has the new
     * list's id.
     */
    @Transaction
    suspend fun replaceList(oldList: ShoppingList, newList: ShoppingList) {
        insertShoppingLists(listOf(newList))
        // Example: with the old id "tmp-1" and the new id "42", every product and pending update
        // under "tmp-1" is moved to "42" before the "tmp-1" row is deleted.
        moveProducts(oldListId = oldList.shoppingListId, newListId = newList.shoppingListId)
        movePendingUpdates(oldListId = oldList.shoppingListId, newListId = newList.shoppingListId)
        if (oldList.shoppingListId != newList.shoppingListId) deleteShoppingLists(listOf(oldList))
    }

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addShoppingListProducts(products: List<ShoppingListProduct>)

    /**
     * Emits null while the counter table is empty.
     */
    @Transaction
    @Query("SELECT * FROM AuthorizedUserShoppingListCounter LIMIT 1")
    fun getAuthorizedUserCacheCounterLiveData(): LiveData<AuthUserShoppingListCounter?>

    /**
     * REPLACE overwrites a stored counter that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAuthorizedUserShoppingListCounter(counter: AuthUserShoppingListCounter)

    /**
     * Removes every ShoppingList row, including the default one.
     */
    @Query("DELETE FROM ShoppingList")
    suspend fun deleteAllShoppingLists()
}
