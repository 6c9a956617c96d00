/*
 * Implements DatabaseRepository by forwarding every call to one of the ten DAOs passed to the
 * constructor, covering favorite recipes, user and context header, favorite store, bonus balance,
 * search history, cart, chat settings, shopping lists with pending product updates, app context
 * and card. Most methods pass arguments and results straight through, with reads offered as
 * suspend calls, LiveData or Flow. A few add their own steps. Favorite recipe ids are written and
 * read under one fixed user id. Balance writes clear the table and then insert while holding a
 * mutex. The context header is replaced by a delete followed by an insert. A null context clears
 * the context table.
 */
package ru.sylavan.app.data.repository

import androidx.lifecycle.LiveData
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.sylavan.app.data.datasource.database.dao.BalanceDao
import ru.sylavan.app.data.datasource.database.dao.CardDao
import ru.sylavan.app.data.datasource.database.dao.CartDao
import ru.sylavan.app.data.datasource.database.dao.ChatSettingsDao
import ru.sylavan.app.data.datasource.database.dao.ContextDao
import ru.sylavan.app.data.datasource.database.dao.FavoriteRecipeIdDao
import ru.sylavan.app.data.datasource.database.dao.LastQueriesDao
import ru.sylavan.app.data.datasource.database.dao.ShoppingListDao
import ru.sylavan.app.data.datasource.database.dao.StoreDao
import ru.sylavan.app.data.datasource.database.dao.UserDao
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
import ru.sylavan.app.domain.repository.DatabaseRepository

/**
 * Holds no state of its own apart from the mutex, so it only coordinates calls made through the
 * same instance.
 */
class GlobusDatabaseRepository(
    private val userDao: UserDao,
    private val storeDao: StoreDao,
    private val balanceDao: BalanceDao,
    private val lastQueriesDao: LastQueriesDao,
    private val favoriteRecipeIdDao: FavoriteRecipeIdDao,
    private val chatSettingsDao: ChatSettingsDao,
    private val cartDao: CartDao,
    private val shoppingListDao: ShoppingListDao,
    private val cardDao: CardDao,
    private val contextDao: ContextDao,
) : DatabaseRepository {

    // Serializes the delete-then-insert sequences on the balance table
    private val mutex = Mutex()

    override suspend fun deleteFavoriteRecipeIds(ids: List<Int>) {
        favoriteRecipeIdDao.deleteIds(ids = ids)
    }

    override suspend fun getFavoriteRecipeId(id: Int): FavoriteRecipeId? {
        return favoriteRecipeIdDao.getFavoriteRecipeId(id = id)
    }

    override suspend fun insertFavoriteRecipeId(recipeId: Int) {
        // The timestamp is epoch milliseconds at the moment of insert. The userId -131313L must
        // match the value used by both readers below, or inserted ids will not show up in their
        // results.
        val newId = FavoriteRecipeId(id = recipeId, userId = -131313L, timestamp = Instant.now().toEpochMilli())
        favoriteRecipeIdDao.insert(favoriteRecipeId = newId)
    }

    override suspend fun deleteAllFavoriteRecipeIds() {
        favoriteRecipeIdDao.deleteAll()
    }

    override suspend fun getFavoriteRecipesIdsLiveData(): LiveData<List<FavoriteRecipeId>> {
        // Observes the rows for the same fixed user id that insertFavoriteRecipeId writes.
        return favoriteRecipeIdDao.getAllIdsByUserLiveData(id = -131313L)
    }

    override suspend fun getFavoriteRecipesIds(): List<Int> {
        // mapNotNull skips null rows the DAO may return and keeps only each row's id. The result
        // is an empty list when nothing is stored.
        return favoriteRecipeIdDao.getAllIdsByUser(id = -131313L).mapNotNull { it?.id }
    }

    override suspend fun deleteAllUsers() {
        userDao.deleteAll()
    }

    override suspend fun persistUser(user: User) {
        userDao.insert(user)
    }

    override suspend fun getUser(): User? {
        return userDao.getUser()
    }

    override fun getUserLiveData(): LiveData<User?> {
        return userDao.getUserLiveData()
    }

    override suspend fun deleteStoreById(id: Long) {
        storeDao.deleteById(id)
    }

    override suspend fun getFavoriteStore(): ShortStore? {
        return storeDao.getStore()
    }

    override fun getFavoriteStoreLiveData(): LiveData<ShortStore?> {
        return storeDao.getStoreLiveData()
    }

    override suspend fun persistStore(store: ShortStore) {
        storeDao.insert(store)
    }

    override suspend fun replaceStore(store: ShortStore) {
        storeDao.replace(store)
    }

    override suspend fun deleteAllStores() {
        storeDao.deleteAll()
    }

    override suspend fun getBalance(): Balance? {
        return balanceDao.getBalance()
    }

    override fun getBalanceLiveData(): LiveData<Balance?> {
        return balanceDao.getBalanceLiveData()
    }

    override suspend fun deleteAllBalances() {
        balanceDao.deleteAll()
    }

    override suspend fun persistBalance(balance: Balance) {
        // Clearing first means getBalance afterwards sees only the row just inserted. The lock
        // stops the other persistBalance overload from running between this delete and insert.
        mutex.withLock {
            balanceDao.deleteAll()
            balanceDao.insert(balance)
        }
    }

    override suspend fun persistLastQuery(lastQuery: LastQuery) {
        lastQueriesDao.insert(lastQuery)
    }

    override suspend fun getLastQueries(): List<LastQuery> {
        return lastQueriesDao.getLastQueries()
    }

    override fun getLastQueriesLiveData(): LiveData<List<LastQuery>> {
        return lastQueriesDao.getLastQueriesLiveData()
    }

    override suspend fun deleteAllLastQueries() {
        lastQueriesDao.deleteAll()
    }

    /**
     * Passes the size limit to the DAO, which decides which queries are dropped.
     */
    override suspend fun trimLastQueriesToSize(size: Int) {
        lastQueriesDao.trimToSize(size)
    }

    override suspend fun getItemsFromLocalCart(): Collection<CartProduct> {
        return cartDao.getAllProducts()
    }

    override suspend fun getUserContextHeader(): Header? {
        return userDao.getUserContextHeader()
    }

    override fun getUserContextHeaderLiveData(): LiveData<Header?> {
        return userDao.getUserContextHeaderLiveData()
    }

    /**
     * Deleting every header before the insert keeps a single current header row. Unlike the
     * balance writes, this pair runs without the mutex.
     */
    override suspend fun setUserContextHeader(header: Header) {
        userDao.deleteAllContextHeader()
        userDao.insertUserContextHeader(header)
    }

    override suspend fun getChatSettings(): ChatSettings? {
        return chatSettingsDao.getChatSettings()
    }

    override suspend fun deleteChatSettings() {
        chatSettingsDao.deleteChatSettings()
    }

    override suspend fun persistChatSettings(chatSettings: ChatSettings) {
        chatSettingsDao.insert(chatSettings)
    }

    /**
     * Updates only the total bonus balance, keeping the rest of the stored row. For example, with
     * a stored total of "100" and charity of "20", persistBalance("150") stores total "150",
     * charity "20" and a fresh lastUpdated.
     */
    override suspend fun persistBalance(totalBonusBalance: String) {
        mutex.withLock {
            // Must be read before the delete on the next line, otherwise the charity balance would
            // already be gone.
            val oldBalance = balanceDao.getBalance()
            balanceDao.deleteAll()
            // With no earlier row, the charity balance becomes an empty string. lastUpdated is the
            // current time in the device's default zone.
            val newBalance = Balance(
                totalBonusBalance = totalBonusBalance,
                charityBonusBalance = oldBalance?.charityBonusBalance ?: "",
                lastUpdated = OffsetDateTime.now(ZoneId.systemDefault())
            )
            balanceDao.insert(newBalance)
        }
    }

    //SHOPPING LIST
    override suspend fun getShoppingListById(id: String): ShoppingListWithProducts? {
        return shoppingListDao.getShoppingListById(id)
    }

    override fun getProductsFromDefaultListLiveData(): LiveData<List<ShoppingListProduct>> {
        return shoppingListDao.getProductsFromDefaultListLiveData()
    }

    override suspend fun getDefaultShoppingList(): ShoppingListWithProducts? {
        return shoppingListDao.getDefaultShoppingList()
    }

    override fun getDefaultShoppingListFlow(): Flow<ShoppingListWithProducts?> {
        return shoppingListDao.getDefaultShoppingListFlow()
    }

    override suspend fun addProductToList(product: ShoppingListProduct) {
        shoppingListDao.addShoppingListProduct(product)
    }

    override suspend fun deleteProductsFromList(products: List<ShoppingListProduct>) {
        shoppingListDao.deleteProducts(products)
    }

    override suspend fun updateLocalProducts(products: List<ShoppingListProduct>) {
        shoppingListDao.updateProducts(products)
    }

    /**
     * Forwards the list id, the products to update and the possibly null list of products to
     * delete in one DAO call.
     */
    override suspend fun refreshShoppingList(id: String, updatedProducts: List<ShoppingListProduct>, productsToDelete: List<ShoppingListProduct>?) {
        shoppingListDao.refreshProductsInList(id, updatedProducts, productsToDelete)
    }

    override suspend fun insertShoppingLists(lists: List<ShoppingList>) {
        shoppingListDao.insertShoppingLists(lists)
    }

    override suspend fun deleteAllShoppingLists() {
        shoppingListDao.deleteAllShoppingLists()
    }

    override suspend fun deleteShoppingLists(shoppingLists: List<ShoppingList>) {
        shoppingListDao.deleteShoppingLists(shoppingLists)
    }

    /**
     * Expression-bodied delegates like this one return whatever the DAO method returns.
     */
    override suspend fun updateShoppingLists(lists: List<ShoppingList>) = shoppingListDao.updateShoppingLists(lists)

    override suspend fun getShoppingListsInfo(): List<ShoppingList> = shoppingListDao.getShoppingListsInfo()

    override suspend fun getShoppingListInfo(listId: String): ShoppingList? = shoppingListDao.getShoppingListInfo(listId)

    override suspend fun getDefaultShoppingListInfo(): ShoppingList? = shoppingListDao.getDefaultShoppingListInfo()

    override suspend fun setDefaultShoppingList(listId: String) {
        shoppingListDao.setDefaultShoppingList(listId)
    }

    /**
     * Scopes the product lookup to the current default list.
     */
    override suspend fun getProductByIdInDefaultShoppingList(id: String): ShoppingListProduct? {
        val defaultList = shoppingListDao.getDefaultShoppingListInfo()
        // Returns null when there is no default list. Otherwise it looks the product up by id
        // within that list's shoppingListId.
        return if (defaultList != null) {
            shoppingListDao.getProductById(id, defaultList.shoppingListId)
        } else {
            null
        }
    }

    override suspend fun getAllProductsFromLists() = shoppingListDao.getAllShoppingListProducts()

    override suspend fun getPendingProductUpdates(listId: String) = shoppingListDao.getPendingProductUpdates(listId)

    /**
     * Clears only the pending updates recorded for the given list id.
     */
    override suspend fun clearPendingUpdates(listId: String) = shoppingListDao.clearPendingProductUpdates(listId)

    /**
     * Unlike getPendingProductUpdates, this stream is not filtered by list and covers pending
     * updates for every list.
     */
    override fun getPendingProductUpdatesFlow(): Flow<List<PendingProductUpdate>> {
        return shoppingListDao.getAllPendingUpdatesFlow()
    }

    override suspend fun addPendingProductUpdates(pendingProductUpdates: List<PendingProductUpdate>) {
        shoppingListDao.addPendingProductUpdates(pendingProductUpdates)
    }

    override suspend fun getContextCache(): AppContext? {
        return contextDao.getContext()
    }

    /**
     * Takes no arguments; the DAO chooses which list's change time it updates.
     */
    override suspend fun updateDefaultListChangeTime() {
        shoppingListDao.updateLastChangedDateTime()
    }

    override suspend fun setAuthorizedUserShoppingListCounter(value: Int) {
        // Wraps the raw number in an AuthUserShoppingListCounter row before inserting it.
        shoppingListDao.insertAuthorizedUserShoppingListCounter(
            AuthUserShoppingListCounter(counter = value)
        )
    }

    override fun getAuthorizedUserShoppingListCounterLiveData(): LiveData<AuthUserShoppingListCounter?> {
        return shoppingListDao.getAuthorizedUserCacheCounterLiveData()
    }

    /**
     * The count comes from the DAO for the given list id.
     */
    override suspend fun countProductsInList(listId: String): Int = shoppingListDao.countProductsInList(listId)

    /**
     * Moves products from oldListId to newListId in a single DAO call.
     */
    override suspend fun moveProducts(oldListId: String, newListId: String) = shoppingListDao.moveProducts(oldListId, newListId)

    /**
     * Passes both the old and the new list to the DAO so it can swap one for the other.
     */
    override suspend fun replaceShoppingList(old: ShoppingList, list: ShoppingList) = shoppingListDao.replaceList(old, list)

    /**
     * Stores the uuid as the user id inside the cached app context.
     */
    override suspend fun updateUserUuid(uuid: String) = contextDao.updateUserId(uuid)

    /**
     * Reuses the same DAO update with null, rather than deleting the context row.
     */
    override suspend fun clearUserUuid() = contextDao.updateUserId(null)

    override suspend fun updateContextCache(context: AppContext?) {
        // A null context clears the whole context table, so getContextCache then returns null. A
        // non-null context goes through replaceContext instead.
        if (context == null) {
            contextDao.deleteAll()
        } else {
            contextDao.replaceContext(context)
        }
    }

    override suspend fun getCard(): CardDt? {
        return cardDao.getCard()
    }

    override fun getCardLiveData(): LiveData<CardDt?> {
        return cardDao.getCardLiveData()
    }

    /**
     * insertCard and replaceCard call different DAO methods. Their conflict handling is decided by
     * the DAO, not here.
     */
    override suspend fun insertCard(cardDt: CardDt) {
        cardDao.insert(cardDt)
    }

    override suspend fun replaceCard(cardDt: CardDt) {
        cardDao.replaceCard(cardDt)
    }

    /**
     * Deletes every stored card row, so getCard and getCardLiveData then report null.
     */
    override suspend fun removeCard() {
        cardDao.deleteAll()
    }

    /**
     * Removes a saved search by its query string rather than by a row id.
     */
    override suspend fun deleteLastQuery(value: String) {
        lastQueriesDao.delete(value)
    }
}
