/*
 * Declares the cart and shopping-list operations that presentation code calls: reading cart and
 * header state, fetching, syncing and migrating lists, editing list products and changing cart
 * items. Observable state is exposed as LiveData and Flow, and work is offered either as suspend
 * functions or as suspend lambdas the caller runs later. Default arguments declared here are
 * shared by every implementation, since overriding functions cannot redeclare them.
 */
package ru.sylavan.app.presentation

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import java.time.LocalDateTime
import ru.sylavan.app.data.model.request.CartChangedRequest
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.AuthUserShoppingListCounter
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.PendingProductUpdate
import ru.sylavan.app.domain.model.ProductUpdate
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.ShoppingListWithProducts
import ru.sylavan.app.domain.model.ShortProduct
import ru.sylavan.app.domain.model.TabBarData
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.presentation.main.general.home.LocalShoppingListEntityWithCache
import ru.sylavan.app.presentation.model.cart.BatchUpdateConditionsInformer
import ru.sylavan.app.presentation.model.cart.CartDataEntity
import ru.sylavan.app.presentation.model.cart.CartItemsChangedEntity
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer

interface CartManageHelper {
    fun getCachedHeaderState(): LiveData<Header?>

    /**
     * Returns the work as a suspend lambda instead of running it, so nothing happens until the
     * caller invokes it inside a coroutine, and each invocation runs it again.
     */
    fun getCartData(): suspend () -> CartDataEntity

    fun getDefaultShoppingListFlow(): Flow<ShoppingListWithProducts?>

    val guestListUpdateTimestamp: LocalDateTime?

    var sharedListsOnboardingShown: Boolean

    val shoppingListCounterLiveData: LiveData<AuthUserShoppingListCounter?>

    fun isOnlineMode(): Boolean

    suspend fun getShoppingListInfo(listId: String): ShoppingList?

    suspend fun getPendingProductUpdates(listId: String): List<PendingProductUpdate>

    suspend fun clearPendingUpdates(listId: String)

    suspend fun getListInvitationLink(listId: String): String

    suspend fun fetchListUpdates(
        store: Long,
        list: ShoppingList,
    ): ShoppingList

    /**
     * Both this and fetchListUpdates return a ShoppingList, so callers should keep the returned
     * value because the signature gives no promise that the argument is updated.
     */
    suspend fun syncShoppingList(
        store: Long,
        list: ShoppingList,
        productUpdates: List<ProductUpdate>,
    ): ShoppingList

    /**
     * The function itself suspends before handing back the Flow, so even obtaining the flow needs
     * a coroutine, not only collecting it.
     */
    suspend fun getPendingListUpdatesFlow(): Flow<List<PendingProductUpdate>>

    fun saveGuestListUpdateTimestamp(): LocalDateTime?

    suspend fun migrateGuestListOnAuthorization(storeId: Long)

    suspend fun migrateGuestList(
        guestList: ShoppingList,
        updates: List<ProductUpdate>,
        storeId: Long,
    )

    suspend fun compareServerProductsWithLocal(actual: List<ShortProduct>): Boolean

    suspend fun acceptListInvitation(token: String): ShoppingList

    suspend fun createDefaultList(name: String): ShoppingList

    suspend fun deleteAllShoppingLists()

    suspend fun fetchShoppingLists(): List<ShoppingList>

    suspend fun getShoppingListsAndFindDefault()

    suspend fun getTabBarData(isOfflineContext: Boolean): TabBarData

    suspend fun updateProductQuantity(
        product: ShoppingListProduct,
        quantity: Double,
    )

    fun calculateTotalPrice(products: List<ShoppingListProduct>): Double

    suspend fun updateProductStatus(
        products: List<ShoppingListProduct>,
        isDone: Boolean,
    )

    suspend fun deleteProductsFromList(products: List<ShoppingListProduct>)

    /**
     * If priceParams or its orderMinVolume is null the quantity defaults to 1.0, otherwise to that
     * minimum volume, e.g. 0.5 for a product whose orderMinVolume is 0.5; defaultListName has no
     * default and must always be passed.
     */
    suspend fun addProductToList(
        shortProduct: ShortProduct,
        quantity: Double = shortProduct.priceParams?.orderMinVolume ?: 1.0,
        overwriteExisting: Boolean = true,
        targetList: ShoppingList? = null,
        defaultListName: String,
    ): Boolean

    suspend fun deleteShoppingList(
        shoppingList: ShoppingList,
        deleteFromServer: Boolean = true,
    )

    suspend fun getUserContextHeader(): Header?

    suspend fun setUserContextHeader(header: Header)

    suspend fun getDefaultShoppingListInfo(): ShoppingList?

    suspend fun setDefaultShoppingList(listId: String)

    suspend fun getListAsText(
        listId: String,
        storeId: Long,
    ): String

    suspend fun renameShoppingList(
        list: ShoppingList,
        newName: String,
    ): Boolean

    fun setPurchaseMode(mode: Boolean)

    /**
     * Declared as a member extension, so it can only be called where a CartManageHelper is in
     * scope as receiver, for example inside with(helper) { cache.appendShoppingListQuantity() }.
     */
    suspend fun LocalShoppingListEntityWithCache.appendShoppingListQuantity(): MainPageContentModel

    /**
     * Like getCartData, this and the next three cart methods return deferred suspend lambdas; the
     * arguments are fixed when the lambda is created, so a later invocation uses those same
     * values.
     */
    fun getItemFromCart(shortProduct: ProductEntity): suspend () -> LocalProduct

    fun updateItemCount(localProduct: LocalProduct): suspend () -> CartItemsChangedEntity

    fun updateItemFavorite(
        localProduct: LocalProduct,
        isFavorite: Boolean,
        screen: EcomScreen,
    ): suspend () -> Boolean

    fun deleteFromCart(localProduct: LocalProduct, screen: EcomScreen):suspend () -> Boolean

    /**
     * Unlike the lambda-returning cart methods, this and repeatOrder suspend and return their
     * informer directly; only the single-item result can be null.
     */
    suspend fun updateItemCountFromOrderDetail(
        cartChangedRequest: CartChangedRequest,
        itemId: String,
        screen: EcomScreen,
    ): SingleItemConditionsInformer?

    suspend fun repeatOrder(
        cartChangedRequest: CartChangedRequest,
        screen: EcomScreen,
    ): BatchUpdateConditionsInformer

    /**
     * Nullable like getDefaultShoppingListInfo, but this one returns the list together with its
     * products.
     */
    suspend fun getDefaultShoppingList(): ShoppingListWithProducts?

    suspend fun getProductByIdInDefaultShoppingList(productId: String): ShoppingListProduct?

    suspend fun leaveListAndCopy(shoppingList: ShoppingList)
}
