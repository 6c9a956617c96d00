/*
 * Routes cart reads and changes either to the server API or to the local default shopping list,
 * depending on a shared atomic mode flag. When the flag is true (online), cart data and item
 * changes go through api. When it is false (offline), products are stored in the default list
 * through shoppingListInteractor, and the cart is rebuilt from that list grouped by department.
 * Cart operations are returned as suspend lambdas that check the flag when they run, not when they
 * are created, so a mode switch in between takes effect. Deletions, favorite changes and order
 * repeats also report analytics events, and the remaining members forward straight to
 * shoppingListInteractor.
 */
package ru.sylavan.app.presentation

import android.content.Context
import androidx.lifecycle.LiveData
import app.presentation.util.NaturalStringComparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import java.time.LocalDateTime
import java.util.TreeSet
import java.util.concurrent.atomic.AtomicBoolean
import ru.sylavan.app.R
import ru.sylavan.app.data.model.request.AddToFavoritesRequest
import ru.sylavan.app.data.model.request.CartChangedRequest
import ru.sylavan.app.data.model.response.context.toDomainModel
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.CartItemTrackableEntity.Companion.toTrackableEntity
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.model.AuthUserShoppingListCounter
import ru.sylavan.app.domain.model.CartGroup
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.PendingProductUpdate
import ru.sylavan.app.domain.model.ProductUpdate
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.ShoppingListWithProducts
import ru.sylavan.app.domain.model.ShortProduct
import ru.sylavan.app.domain.model.TabBarData
import ru.sylavan.app.domain.model.toShortProduct
import ru.sylavan.app.domain.model.context.PurchaseMethodSolution.Companion.getSingleInformer
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.search.SearchInteractor
import ru.sylavan.app.domain.shoppinglist.ShoppingListInteractor
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.main.general.home.LocalShoppingListEntityWithCache
import ru.sylavan.app.presentation.model.cart.BatchUpdateConditionsInformer
import ru.sylavan.app.presentation.model.cart.BatchUpdateConditionsInformer.Companion.getBatchUpdateConditionsInformer
import ru.sylavan.app.presentation.model.cart.CartDataEntity
import ru.sylavan.app.presentation.model.cart.CartItemsChangedEntity
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer

/**
 * Implements CartManageHelper. Callers pick the backend once through setPurchaseMode, and each
 * later cart lambda follows that choice. searchInteractor is taken as a constructor parameter but
 * is not kept as a property.
 */
class LocalCartManageHelper(
    private val context: Context,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val api: Api,
    searchInteractor: SearchInteractor,
    private val ecomAnalyticsInteractor: EcomAnalyticsInteractor,
    private val oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor,
) : CartManageHelper {

    /**
     * True means online (server cart) and false means offline (local default list); it starts
     * offline. It is atomic because the flag is set from callers while the lambdas read it on
     * Dispatchers.IO.
     */
    var mode: AtomicBoolean = AtomicBoolean(false)

    /**
     * Only stores the flag and reloads nothing; lambdas that were already created but not yet run
     * will see the new value.
     */
    override fun setPurchaseMode(mode: Boolean) {
        this.mode.set(mode)
    }
    override fun isOnlineMode(): Boolean {
        return mode.get()
    }

    /**
     * Online, the cached response is returned as is. Offline, each item's quantity is replaced by
     * the quantity stored for that product id in the default list, and the item's own quantity is
     * kept when the product is not in the list. For example, an item with quantity 1 that has 3 in
     * the list becomes 3, and one that is absent stays 1. Each item needs a separate sequential
     * lookup.
     */
    override suspend fun LocalShoppingListEntityWithCache.appendShoppingListQuantity(): MainPageContentModel {
        return if (isOnlineMode()) {
            response
        }
        else {
            val result = content.map { item ->
                item.copy(
                    item = item.item.copy(
                        quantity = shoppingListInteractor.getProductByIdInDefaultShoppingList(item.id)?.quantity ?: item.item.quantity
                    )
                )
            }
            // The items with adjusted quantities are handed to updateContent, and its result
            // becomes the returned model.
            updateContent(result)
        }
    }

    // Cart-related methods
    override fun getCartData(): suspend () -> CartDataEntity {
        return {
            if (isOnlineMode()) {
                val response = api.getCartInfo()
                // One set is shared across every group, so the predicate given to toCartGroup
                // returns false the first time an id appears and true for each later occurrence.
                // An id "a" found in both the first and the second group yields false and then
                // true.
                val seenIds = mutableSetOf<String>()
                val groups = response.productGroups.map { cartGroup ->
                    cartGroup.toCartGroup { id -> seenIds.contains(id).also { if (!it) seenIds.add(id) } }
                }
                CartDataEntity(
                    collection = groups,
                    appliedPromocodes = response.promoCodesApplied,
                    chips = response.chips,
                    summary = response.summary,
                    brataVex = response.brataVex,
                    overweight = response.overweight,
                    overweightMessage = response.overweightMessage,
                    nonReplaceableData = response.nonReplaceableData,
                )
            }else {
                // With no default list, the offline cart is simply empty instead of an error. A
                // CartDataEntity is still returned with empty groups and no brataVex.
                val defaultList = shoppingListInteractor.getDefaultShoppingList()
                // Each stored entry becomes a LocalProduct carrying the quantity saved in the list
                // rather than the product's own quantity.
                val localProducts = defaultList?.products?.map { it.shortProduct.getLocalProduct().copy(quantity = it.quantity) } ?: emptyList()
                val groups = getGroupedLocalProducts(localProducts)
                // Only groups and brataVex are supplied; promocodes, chips, summary and the
                // overweight fields take the constructor defaults.
                CartDataEntity(groups, brataVex = null)
            }
        }
    }

    /**
     * Runs on the IO dispatcher. Online, the API result is returned. Offline, the product is
     * written to the default list with its current quantity, passing the localized default list
     * name, and the result wraps the same product that came in.
     */
    override fun updateItemCount(localProduct: LocalProduct): suspend () -> CartItemsChangedEntity {
        return {
            withContext(Dispatchers.IO) {
                if (isOnlineMode()) {
                    api.updateItemCount(localProduct)
                } else {
                    val shortProduct = localProduct.toShortProduct()
                    val count = localProduct.quantity
                    val listName = context.getString(R.string.default_list_name) // Using default name
                    shoppingListInteractor.addProductToList(
                        shortProduct = shortProduct,
                        quantity = count,
                        defaultListName = listName
                    )
                    CartItemsChangedEntity(localProduct)
                }
            }
        }
    }

    /**
     * Online, the product's own localProduct is used. Offline, the default list entry wins and its
     * stored quantity is copied in; if the product is not in the list, localProductForShoppingList
     * is the fallback.
     */
    override fun getItemFromCart(shortProduct: ProductEntity): suspend () -> LocalProduct {
        return {
            if (isOnlineMode()) {
                shortProduct.localProduct
            } else {
                shoppingListInteractor.getProductByIdInDefaultShoppingList(shortProduct.id)?.let { it.shortProduct.getLocalProduct().copy(quantity = it.quantity) }
                    ?: shortProduct.localProductForShoppingList
            }
        }
    }

    /**
     * Online, a delete is sent as a count update with quantity 0.0, not as a separate call.
     * Offline, the entry is removed from the default list. In both modes the two analytics events
     * receive a zero-quantity copy.
     */
    override fun deleteFromCart(localProduct: LocalProduct, screen: EcomScreen): suspend () -> Boolean {
        return {
            withContext(Dispatchers.IO) {
                if (isOnlineMode()) {
                    api.updateItemCount(localProduct.copy(quantity = 0.0))
                } else {
                    shoppingListInteractor.deleteFromDefaultList(localProduct.id)

                }
                ecomAnalyticsInteractor.trackDeleteCartItemEvent(
                    localProduct.copy(quantity = 0.0),
                    screen
                )
                oldEcomAnalyticsInteractor.trackChangeItemQuantityEvent(
                    localProduct.copy(quantity = 0.0),
                    false,
                    screen
                )
                // The lambda always reports true once the calls return; a failure surfaces as a
                // thrown exception instead of false.
                true
            }
        }
    }

    /**
     * Online, favorites are added or removed on the server by product id. Offline, the favorite
     * flag is kept with the default list entry, and the analytics event follows in both modes.
     */
    override fun updateItemFavorite(
        localProduct: LocalProduct,
        isFavorite: Boolean,
        screen: EcomScreen
    ): suspend () -> Boolean {
        return {
            withContext(Dispatchers.IO) {
                if (isOnlineMode()) {
                    if (isFavorite) {
                        api.addToFavorite(
                            AddToFavoritesRequest(
                                productId = localProduct.id
                            )
                        )
                    } else {
                        api.removeProductFromFavorite(localProduct.id)
                    }
                }else{
                    // Changes the caller's LocalProduct in place, before it is converted on the
                    // next line for saving.
                    localProduct.isFavorite = isFavorite
                    val shortProduct = localProduct.toShortProduct()
                    val count = localProduct.quantity
                    val listName = context.getString(R.string.default_list_name) // Using default name
                    // Saves the product again with its current quantity, so the stored entry
                    // carries the new favorite flag.
                    shoppingListInteractor.addProductToList(
                        shortProduct = shortProduct,
                        quantity = count,
                        defaultListName = listName
                    )
                }

                ecomAnalyticsInteractor.trackChangeFavoriteItem(localProduct, isFavorite, screen)
                true
            }
        }
    }

    /**
     * Always calls the server, whatever the mode. Every item in the response result is tracked as
     * a repeat order. The informer is then picked for itemId from the mapped conditions diff; a
     * null diff stays null and is still passed to getSingleInformer, which handles a nullable
     * receiver.
     */
    override suspend fun updateItemCountFromOrderDetail(
        cartChangedRequest: CartChangedRequest,
        itemId: String,
        screen: EcomScreen
    ): SingleItemConditionsInformer? {
        val response = api.updateItemCountFromOrderDetail(cartChangedRequest)
        val trackableEntity = response.result.map { it.toTrackableEntity() }
        ecomAnalyticsInteractor.trackRepeatOrder(trackableEntity, screen)
        val conditionsDiff = response.conditionsDiff?.map { it.toDomainModel() }
        return conditionsDiff.getSingleInformer(itemId = itemId)
    }

    /**
     * Sends the same request and the same analytics as updateItemCountFromOrderDetail, but builds
     * a batch informer from the whole response instead of picking a single item. It also ignores
     * the mode.
     */
    override suspend fun repeatOrder(
        cartChangedRequest: CartChangedRequest,
        screen: EcomScreen
    ): BatchUpdateConditionsInformer {
        val response = api.updateItemCountFromOrderDetail(cartChangedRequest)
        val trackableEntity = response.result.map { it.toTrackableEntity() }
        ecomAnalyticsInteractor.trackRepeatOrder(trackableEntity, screen)
        return response.getBatchUpdateConditionsInformer()
    }
    /**
     * Moves the guest list and its pending updates to the given store, entirely inside
     * shoppingListInteractor.
     */
    override suspend fun migrateGuestList(guestList: ShoppingList, updates: List<ProductUpdate>, storeId: Long){
        shoppingListInteractor.migrateGuestList(guestList, updates, storeId)
    }

    override suspend fun migrateGuestListOnAuthorization(storeId: Long){
        shoppingListInteractor.migrateGuestListOnAuthorization(storeId)
    }

    /**
     * Builds offline cart groups: one group per distinct department, ordered by
     * NaturalStringComparator, then an "other" group for products without a department. Products
     * keep their input order inside each group. For example, A (Dairy), B (no department) and C
     * (Dairy) give [Dairy: A, C] and then [Other: B]. An empty input returns an empty list.
     */
    private fun getGroupedLocalProducts(products: List<LocalProduct>): List<CartGroup> {
        val groups = mutableListOf<CartGroup>()

        // Группировка продуктов с известными отделами
        val productsWithDepartment = products.filter { it.department != null }
        val productsWithoutDepartment = products.filter { it.department == null }

        // Отсортированные уникальные отделы
        val uniqueDepartments = productsWithDepartment
            .map { it.department!! }
            .toCollection(TreeSet(NaturalStringComparator())) // гарантирует уникальность + сортировку

        // Формируем группы для каждого отдела
        for (department in uniqueDepartments) {
            // Filters the whole product list once per department, so the cost grows with the
            // number of departments times the number of products.
            val groupProducts = productsWithDepartment.filter { it.department == department }
            // Local groups have no disclaimer or info text, so both are empty strings.
            val cartGroup = CartGroup(
                name = department,
                disclaimer = "",
                infotext = "",
                products = groupProducts.toMutableList()
            )
            groups.add(cartGroup)
        }

        // Добавляем "Другое" как последний элемент, если есть продукты без отдела
        if (productsWithoutDepartment.isNotEmpty()) {
            // Added after all department groups, so it is always last, and only when at least one
            // product has no department.
            val otherGroup = CartGroup(
                name = context.getString(R.string.other),
                disclaimer = "",
                infotext = "",
                products = productsWithoutDepartment.toMutableList()
            )
            groups.add(otherGroup)
        }

        return groups
    }



    /**
     * This member and everything after it forward to shoppingListInteractor unchanged and do not
     * check the online mode flag.
     */
    override suspend fun getDefaultShoppingList(): ShoppingListWithProducts? {
        return shoppingListInteractor.getDefaultShoppingList()
    }

    /**
     * Exposes the interactor's flow directly; it emits null when there is no default list.
     */
    override fun getDefaultShoppingListFlow(): Flow<ShoppingListWithProducts?> {
        return shoppingListInteractor.getDefaultShoppingListFlow()
    }

    override suspend fun fetchShoppingLists(): List<ShoppingList> {
        return shoppingListInteractor.fetchShoppingLists()
    }

    override suspend fun createDefaultList(name: String): ShoppingList {
        return shoppingListInteractor.createDefaultList(name)
    }

    override suspend fun setDefaultShoppingList(listId: String) {
        shoppingListInteractor.setDefaultShoppingList(listId)
    }

    override suspend fun getShoppingListInfo(listId: String): ShoppingList? {
        return shoppingListInteractor.getShoppingListInfo(listId)
    }

    override suspend fun getShoppingListsAndFindDefault() {
        shoppingListInteractor.getShoppingListsAndFindDefault()
    }

    override suspend fun renameShoppingList(list: ShoppingList, newName: String): Boolean {
        return shoppingListInteractor.renameShoppingList(list, newName)
    }

    override suspend fun deleteShoppingList(shoppingList: ShoppingList, deleteFromServer: Boolean) {
        shoppingListInteractor.deleteShoppingList(shoppingList, deleteFromServer)
    }

    override suspend fun leaveListAndCopy(shoppingList: ShoppingList) {
        shoppingListInteractor.leaveListAndCopy(shoppingList)
    }

    override suspend fun deleteAllShoppingLists() {
        shoppingListInteractor.deleteAllShoppingLists()
    }

    /**
     * Builds the text form of the list for the given store inside the interactor.
     */
    override suspend fun getListAsText(listId: String, storeId: Long): String {
        return shoppingListInteractor.getListAsText(listId, storeId)
    }

    override suspend fun getPendingListUpdatesFlow(): Flow<List<PendingProductUpdate>> {
        return shoppingListInteractor.getPendingListUpdatesFlow()
    }

    override suspend fun updateProductStatus(products: List<ShoppingListProduct>, isDone: Boolean) {
        shoppingListInteractor.updateProductStatus(products, isDone)
    }

    override suspend fun updateProductQuantity(product: ShoppingListProduct, quantity: Double) {
        shoppingListInteractor.updateProductQuantity(product, quantity)
    }

    override suspend fun deleteProductsFromList(products: List<ShoppingListProduct>) {
        shoppingListInteractor.deleteProductsFromList(products)
    }

    override suspend fun addProductToList(
        shortProduct: ShortProduct,
        quantity: Double,
        overwriteExisting: Boolean,
        targetList: ShoppingList?,
        defaultListName: String
    ): Boolean {
        return shoppingListInteractor.addProductToList(shortProduct, quantity, overwriteExisting, targetList, defaultListName)
    }

    /**
     * The getter asks the interactor for the LiveData on each access instead of caching it in this
     * class.
     */
    override val shoppingListCounterLiveData: LiveData<AuthUserShoppingListCounter?>
        get() = shoppingListInteractor.getShoppingListCounterLiveData()

    override fun getCachedHeaderState(): LiveData<Header?> {
        return shoppingListInteractor.getCachedHeaderState()
    }

    override fun calculateTotalPrice(products: List<ShoppingListProduct>): Double {
        return shoppingListInteractor.calculateTotalPrice(products)
    }

    override suspend fun getDefaultShoppingListInfo(): ShoppingList? {
        return shoppingListInteractor.getDefaultShoppingListInfo()
    }

    /**
     * Read from the interactor on each access; it is null until a timestamp has been saved.
     */
    override val guestListUpdateTimestamp: LocalDateTime?
        get() = shoppingListInteractor.getGuestListUpdateTimestamp()

    override suspend fun getUserContextHeader(): Header? {
        return shoppingListInteractor.getUserContextHeader()
    }

    override suspend fun setUserContextHeader(header: Header) {
        shoppingListInteractor.setUserContextHeader(header)
    }

    override suspend fun getProductByIdInDefaultShoppingList(productId: String): ShoppingListProduct? {
        return shoppingListInteractor.getProductByIdInDefaultShoppingList(productId)
    }

    override suspend fun getTabBarData(isOfflineContext: Boolean): TabBarData {
        return shoppingListInteractor.getTabBarData(isOfflineContext)
    }

    override suspend fun getPendingProductUpdates(listId: String): List<PendingProductUpdate> {
        return shoppingListInteractor.getPendingProductUpdates(listId)
    }

    override suspend fun clearPendingUpdates(listId: String) {
        shoppingListInteractor.clearPendingUpdates(listId)
    }

    override suspend fun syncShoppingList(
        store: Long,
        list: ShoppingList,
        productUpdates: List<ProductUpdate>
    ): ShoppingList {
        return shoppingListInteractor.syncShoppingList(store, list, productUpdates)
    }

    override suspend fun fetchListUpdates(
        store: Long,
        list: ShoppingList
    ): ShoppingList {
        return shoppingListInteractor.fetchListUpdates(store, list)
    }

    /**
     * Saves first and then reads the value back, so the caller receives the timestamp that was
     * just stored.
     */
    override fun saveGuestListUpdateTimestamp(): LocalDateTime? {
        shoppingListInteractor.saveGuestListUpdateTimestamp()
        return shoppingListInteractor.getGuestListUpdateTimestamp()
    }

    override suspend fun getListInvitationLink(listId: String): String {
        return shoppingListInteractor.getListInvitationLink(listId)
    }

    override suspend fun acceptListInvitation(token: String): ShoppingList {
        return shoppingListInteractor.acceptListInvitation(token)
    }

    /**
     * The comparison of server products against local data is done entirely by the interactor.
     */
    override suspend fun compareServerProductsWithLocal(actual: List<ShortProduct>): Boolean {
        return shoppingListInteractor.compareServerProductsWithLocal(actual)
    }

    /**
     * Has no backing field here; reads and writes go straight to the interactor's property.
     */
    override var sharedListsOnboardingShown: Boolean
        get() = shoppingListInteractor.sharedListsOnboardingShown
        set(shown) {
            shoppingListInteractor.sharedListsOnboardingShown = shown
        }
}
