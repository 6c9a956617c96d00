/*
 * Declares the local database operations for the context header, user, stores, chat settings,
 * balance, search history, card, shopping lists, favourite recipe ids, user uuid and cached app
 * context. Most data can be read as a suspend snapshot, and several kinds also as LiveData or Flow
 * for observers. Shopping-list product changes can also be recorded as pending updates per list
 * id. The favourite recipe ids here are the local half of RecipesInteractor.changeFavoriteStatus.
 */
package ru.sylavan.app.domain.repository

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.domain.model.AuthUserShoppingListCounter
import ru.sylavan.app.domain.model.Balance
import ru.sylavan.app.domain.model.CartProduct
import ru.sylavan.app.domain.model.FavoriteRecipeId
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.domain.model.LastQuery
import ru.sylavan.app.domain.model.PendingProductUpdate
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.ShoppingListWithProducts
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.model.User
import ru.sylavan.app.domain.model.card.CardDt
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.socket.chat.ChatSettings

interface DatabaseRepository {

    suspend fun getUserContextHeader(): Header?
    suspend fun setUserContextHeader(header: Header)
    fun getUserContextHeaderLiveData(): LiveData<Header?>

    suspend fun getUser(): User?
    fun getUserLiveData(): LiveData<User?>
    suspend fun persistUser(user: User)
    suspend fun deleteAllUsers()

    /**
     * Stores have persist and replace variants and are deleted by Long id or all at once; the
     * favourite store is nullable in both its LiveData and suspend reads.
     */
    suspend fun persistStore(store: ShortStore)
    fun getFavoriteStoreLiveData(): LiveData<ShortStore?>
    suspend fun getFavoriteStore(): ShortStore?
    suspend fun replaceStore(store: ShortStore)
    suspend fun deleteStoreById(id: Long)
    suspend fun deleteAllStores()

    suspend fun deleteChatSettings()
    suspend fun getChatSettings(): ChatSettings?

    suspend fun persistChatSettings(chatSettings: ChatSettings)

    /**
     * Two overloads: one takes only the total bonus balance as a String, the other a full Balance.
     */
    suspend fun persistBalance(totalBonusBalance: String)
    suspend fun persistBalance(balance: Balance)
    suspend fun getBalance(): Balance?
    fun getBalanceLiveData(): LiveData<Balance?>
    suspend fun deleteAllBalances()

    suspend fun persistLastQuery(lastQuery: LastQuery)
    fun getLastQueriesLiveData(): LiveData<List<LastQuery>>
    suspend fun getLastQueries(): List<LastQuery>
    /**
     * Takes the number of entries to trim the stored queries to; deleteLastQuery at the end
     * removes one query by its value.
     */
    suspend fun trimLastQueriesToSize(size: Int)
    suspend fun deleteAllLastQueries()

    /**
     * A single card is kept: removeCard takes no argument and getCard is nullable.
     */
    fun getCardLiveData(): LiveData<CardDt?>
    suspend fun getCard(): CardDt?
    suspend fun insertCard(cardDt: CardDt)
    suspend fun replaceCard(cardDt: CardDt)
    suspend fun removeCard()

    suspend fun setAuthorizedUserShoppingListCounter(value: Int)
    fun getAuthorizedUserShoppingListCounterLiveData(): LiveData<AuthUserShoppingListCounter?>

    suspend fun getItemsFromLocalCart(): Collection<CartProduct>

    suspend fun getShoppingListsInfo(): List<ShoppingList>

    suspend fun getDefaultShoppingListInfo(): ShoppingList?

    suspend fun insertShoppingLists(lists: List<ShoppingList>)
    /**
     * Takes the old list as well as its replacement.
     */
    suspend fun replaceShoppingList(old: ShoppingList, list: ShoppingList)
    suspend fun updateShoppingLists(lists: List<ShoppingList>)
    suspend fun getDefaultShoppingList(): ShoppingListWithProducts?
    fun getDefaultShoppingListFlow(): Flow<ShoppingListWithProducts?>
    /**
     * The default list is chosen by id. getDefaultShoppingList, its Flow and the LiveData of its
     * products all read that list.
     */
    suspend fun setDefaultShoppingList(listId: String)
    suspend fun deleteShoppingLists(shoppingLists: List<ShoppingList>)
    suspend fun deleteAllShoppingLists()
    suspend fun getShoppingListById(id: String): ShoppingListWithProducts?
    fun getProductsFromDefaultListLiveData(): LiveData<List<ShoppingListProduct>>
    suspend fun updateDefaultListChangeTime()
    suspend fun getProductByIdInDefaultShoppingList(id: String): ShoppingListProduct?
    suspend fun addProductToList(product: ShoppingListProduct)
    suspend fun updateLocalProducts(products: List<ShoppingListProduct>)
    suspend fun getAllProductsFromLists(): List<ShoppingListProduct>
    suspend fun deleteProductsFromList(products: List<ShoppingListProduct>)
    /**
     * productsToDelete defaults to null, so a call that only updates products can omit it.
     */
    suspend fun refreshShoppingList(id: String, updatedProducts: List<ShoppingListProduct>, productsToDelete: List<ShoppingListProduct>? = null)
    suspend fun addPendingProductUpdates(pendingProductUpdates: List<PendingProductUpdate>)
    /**
     * Pending updates are read and cleared per list id, while the Flow below covers all of them
     * with no id filter.
     */
    suspend fun getPendingProductUpdates(listId: String): List<PendingProductUpdate>
    fun getPendingProductUpdatesFlow(): Flow<List<PendingProductUpdate>>
    suspend fun clearPendingUpdates(listId: String)
    suspend fun countProductsInList(listId: String): Int
    suspend fun moveProducts(oldListId: String, newListId: String)
    suspend fun getShoppingListInfo(listId: String): ShoppingList?

    suspend fun insertFavoriteRecipeId(recipeId: Int)
    /**
     * Takes a list of ids; RecipesInteractor passes a one-element list when a recipe is unmarked.
     */
    suspend fun deleteFavoriteRecipeIds(ids: List<Int>)
    suspend fun deleteAllFavoriteRecipeIds()
    suspend fun getFavoriteRecipesIds(): List<Int>
    suspend fun getFavoriteRecipeId(id: Int): FavoriteRecipeId?
    suspend fun getFavoriteRecipesIdsLiveData(): LiveData<List<FavoriteRecipeId>>

    suspend fun clearUserUuid()
    suspend fun updateUserUuid(uuid: String)

    /**
     * Accepts a null context as well as a value.
     */
    suspend fun updateContextCache(context: AppContext?)
    suspend fun getContextCache(): AppContext?
    suspend fun deleteLastQuery(value: String)
}
