/*
 * Keeps shopping lists and their products in step between a local database, a remote API and
 * config storage. Each local edit (add, change quantity, mark done, delete) is written to the
 * database at once and also queued as a pending product update. syncShoppingList sends queued
 * updates to the server, clears the queue, and hands the server's answer to applyProductUpdates,
 * which writes product state back and stamps the list's last sync time. fetchShoppingLists
 * reconciles list metadata with the server and picks the default list. A guest works on a local
 * list flagged needToUpload, which migrateGuestListOnAuthorization pushes to the server after
 * login. A stored counter for the authorized user is refreshed after most list operations.
 */
package ru.sylavan.app.domain.shoppinglist

import androidx.lifecycle.LiveData
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.model.Availability
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.domain.model.PendingProductUpdate
import ru.sylavan.app.domain.model.PriceParams
import ru.sylavan.app.domain.model.ProductFromListResponse
import ru.sylavan.app.domain.model.ProductUpdate
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListAmountExceededException
import ru.sylavan.app.domain.model.ShoppingListException
import ru.sylavan.app.domain.model.ShoppingListInfo
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.ShoppingListWithProducts
import ru.sylavan.app.domain.model.ShortProduct
import ru.sylavan.app.domain.model.TabBarData
import ru.sylavan.app.domain.model.isListDeletedException
import ru.sylavan.app.domain.model.toLocalProduct
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.repository.DatabaseRepository
import ru.sylavan.app.extension.round
import ru.sylavan.app.util.CurrentDateProvider
import ru.sylavan.app.util.IsoDateTimeConverter
import java.time.LocalDateTime
import java.time.OffsetDateTime

/**
 * Holds no state of its own beyond the dependencies; everything lives in databaseRepository and
 * configRepository, so results depend on the order of sync calls and local edits.
 */
class ShoppingListInteractor(
    private val databaseRepository: DatabaseRepository,
    private val configRepository: ConfigRepository,
    private val currentDateProvider: CurrentDateProvider,
    private val api: Api,
    private val authTokenInteractor: AuthTokenInteractor,
) {
    /**
     * Exposes the stored counter written by updateAuthorizedUserShoppingListCounter, not a live
     * count of products, so it changes only when that method is called.
     */
    fun getShoppingListCounterLiveData() = databaseRepository.getAuthorizedUserShoppingListCounterLiveData()

    fun getCachedHeaderState(): LiveData<Header?> = databaseRepository.getUserContextHeaderLiveData()

    suspend fun getUserContextHeader(): Header? = databaseRepository.getUserContextHeader()

    suspend fun setUserContextHeader(header: Header) {
        databaseRepository.setUserContextHeader(header)
    }


    suspend fun getDefaultShoppingListInfo(): ShoppingList? {
        return databaseRepository.getDefaultShoppingListInfo()
    }

    fun getDefaultShoppingListFlow() = databaseRepository.getDefaultShoppingListFlow()

    suspend fun getProductByIdInDefaultShoppingList(id: String) =
        databaseRepository.getProductByIdInDefaultShoppingList(id)

    /**
     * Used by createListOnServer, deleteShoppingList and the nested helper in addProductToList to
     * mark which list later default lookups return.
     */
    suspend fun setDefaultShoppingList(listId: String) {
        databaseRepository.setDefaultShoppingList(listId)
    }


    suspend fun getListAsText(listId: String, storeId: Long) = api.getListAsText(listId, storeId)


    /**
     * The server call is made first in every case, so an API failure propagates even in an offline
     * context; the local count covers products in all stored lists. Example: server favorites 3,
     * basket 5, local products 7 gives (3, 7, 5, 7) for an offline guest and (3, 5, 5, 7)
     * otherwise.
     */
    suspend fun getTabBarData(isOfflineContext: Boolean): TabBarData {
        val tabBarFromServer = api.getTabBarData()
        val productsTotalCount = databaseRepository.getAllProductsFromLists().size
        return if (!authTokenInteractor.isUserLoggedIn && isOfflineContext) {
            TabBarData(
                tabBarFromServer.favorites.count,
                productsTotalCount,
                tabBarFromServer.miniBasket.count,
                productsTotalCount
            )
        } else {
            TabBarData(
                tabBarFromServer.favorites.count,
                tabBarFromServer.miniBasket.count,
                tabBarFromServer.miniBasket.count,
                productsTotalCount
            )
        }
    }

    /**
     * Returns the lists as re-read from the database, so local-only lists still awaiting upload
     * are included next to server lists.
     */
    suspend fun fetchShoppingLists(): List<ShoppingList> {
        val localLists = databaseRepository.getShoppingListsInfo()
        // Sorted newest first so that firstOrNull below yields the most recently changed server
        // list.
        val actualLists =
            api.getShoppingLists(authTokenInteractor.getUUID())
                .sortedByDescending { it.lastChangeDateTime }

        // Only lists already uploaded are removed when the server no longer has them; a guest list
        // with needToUpload survives even though the server never knew it.
        val listsToDelete = localLists.filter { local ->
            !local.needToUpload && actualLists.none { it.shoppingListId == local.shoppingListId }
        }

        databaseRepository.deleteShoppingLists(listsToDelete)

        val localListsWithActual = localLists - listsToDelete

        // Default choice order: the surviving local default, else the newest server list; when
        // both are missing the counter is reset to 0 and an empty list is returned without
        // inserting anything.
        val defaultListId = localListsWithActual.find { it.isDefault }?.shoppingListId
            ?: actualLists.firstOrNull()?.shoppingListId
            ?: run {
                updateAuthorizedUserShoppingListCounter(0)
                return emptyList()
            }

        val listsToInsert = mutableListOf<ShoppingList>()
        val listsToUpdate = mutableListOf<ShoppingList>()

        actualLists.forEach { serverShoppingList ->
            val localList = localListsWithActual.find { it.shoppingListId == serverShoppingList.shoppingListId }

            // Server data replaces the local row, but the local lastSyncDateTime is kept so the
            // next fetchListUpdates asks only for changes since then; isDefault is recomputed for
            // every server list.
            val updated = serverShoppingList.copy(
                isDefault = serverShoppingList.shoppingListId == defaultListId,
                lastSyncDateTime = localList?.lastSyncDateTime
            )

            if (localList != null) {
                listsToUpdate.add(updated)
            } else {
                listsToInsert.add(updated)
            }

            // The counter follows only the default list and only for a logged-in user; guests
            // never touch it here.
            if (authTokenInteractor.isUserLoggedIn) {
                if (serverShoppingList.shoppingListId == defaultListId) {
                    updateAuthorizedUserShoppingListCounter(serverShoppingList.totalPositionsCount)
                }
            }
        }

        databaseRepository.insertShoppingLists(listsToInsert)
        databaseRepository.updateShoppingLists(listsToUpdate)

        return databaseRepository.getShoppingListsInfo()
    }

    suspend fun getDefaultShoppingList(): ShoppingListWithProducts? {
        return databaseRepository.getDefaultShoppingList()
    }

    /**
     * Matches by id against products of all stored lists, taking the first local match; server
     * products with no local copy are ignored and local products absent from the server are left
     * alone. Every matched product is rewritten, but the result is true only when some product's
     * data differs from the stored copy.
     */
    suspend fun updateProducts(actualProducts: List<ShortProduct>): Boolean {
        val localProducts = databaseRepository.getAllProductsFromLists()

        var containsUpdates = false
        val updatedProducts = mutableListOf<ShoppingListProduct>()

        actualProducts.forEach { actualProduct ->
            localProducts.find { it.id == actualProduct.id }?.let { local ->
                var newQuantity = local.quantity
                val localShort = local.shortProduct
                val localParams = localShort.priceParams
                val actualParams = actualProduct.priceParams

                println("recalculateQuantity oldQuantity $newQuantity  oldProduct $localShort newProduct $actualProduct")

                // The first two branches both recalculate, so in effect quantity is recalculated
                // whenever the new price params carry a sellType, and kept when they do not.
                newQuantity = when {
                    // тип продажи появился у товара
                    localParams?.sellType == null && actualParams?.sellType != null -> {
                        recalculateOrderQuantity(newQuantity, localParams, actualParams)
                    }
                    // тип продажи был и остался
                    localParams?.sellType != null && actualParams?.sellType != null -> {
                        recalculateOrderQuantity(newQuantity, localParams, actualParams)
                    }
                    else -> {
                        // количество не пересчитывается
                        newQuantity
                    }
                }
                updatedProducts.add(
                    local.copy(
                        shortProduct = actualProduct,
                        quantity = newQuantity
                    )
                )

                // A quantity that changes only through recalculation does not count as an update
                // on its own; only a changed ShortProduct does.
                if (actualProduct != localShort) {
                    containsUpdates = true
                }
            }
        }
        updateLocalProducts(updatedProducts)
        return containsUpdates
    }

    /**
     * deleteNotExisted runs first so vanished products are removed and queued before the rest are
     * refreshed; both calls always run because their results are combined afterwards.
     */
    suspend fun compareServerProductsWithLocal(actual: List<ShortProduct>): Boolean {
        var containsUpdates = deleteNotExisted(actual)
        val productsUpdated = updateProducts(actual)
        containsUpdates = containsUpdates || productsUpdated
        return containsUpdates
    }

    /**
     * Keeps the same step index when the order grid changes, falling back to the old quantity
     * unless all four grid values are present.
     */
    private fun recalculateOrderQuantity(
        oldQuantity: Double,
        oldParams: PriceParams?,
        newParams: PriceParams?
    ): Double {
        val oldOrderStep = oldParams?.orderStep
        val oldOrderMinVolume = oldParams?.orderMinVolume

        val newOrderStep = newParams?.orderStep
        val newOrderMinVolume = newParams?.orderMinVolume

        println(
            "handleRecalculate" +
                    " oldOrderStep $oldOrderStep " +
                    " oldOrderMinVolume $oldOrderMinVolume " +
                    " newOrderStep $newOrderStep" +
                    " newOrderMinVolume $newOrderMinVolume"
        )

        return when {
            // пересчёт по номеру шага заказа
            newOrderStep != null &&
                    newOrderMinVolume != null &&
                    oldOrderMinVolume != null &&
                    oldOrderStep != null -> {

                // Step index counted from 1 at the minimum volume. Example: old min 1.0, step 0.5,
                // quantity 2.0 gives n = (2.0 - 1.0) / 0.5 + 1 = 3; with new min 0.2 and step 0.2
                // the result is (3 - 1) * 0.2 + 0.2 = 0.6. n is not rounded, so a quantity off the
                // old grid maps to a fractional step.
                val n = ((oldQuantity - oldOrderMinVolume) / oldOrderStep) + 1
                val quantity = ((n - 1) * newOrderStep + newOrderMinVolume).round(2)

                quantity
            }

            else -> {
                oldQuantity
            }
        }
    }

    /**
     * All products share one timestamp for statusChangedDateTime; the queued updates carry each
     * product's current quantity with the new bought flag, after the local write and the list
     * change time.
     */
    suspend fun updateProductStatus(products: List<ShoppingListProduct>, isDone: Boolean) {
        val now = OffsetDateTime.now()
        val updatedProducts = products.map {
            it.copy(
                isDone = isDone,
                statusChangedDateTime = now
            )
        }
        updateLocalProducts(updatedProducts)
        databaseRepository.updateDefaultListChangeTime()
        databaseRepository.addPendingProductUpdates(
            updatedProducts.map {
                PendingProductUpdate(
                    productUpdate = ProductUpdate(
                        productId = it.id,
                        quantity = it.quantity,
                        isBought = isDone
                    ),
                    listId = it.listId,
                    dateTime = OffsetDateTime.now(),
                )
            }
        )
    }


    fun getPendingListUpdatesFlow() = databaseRepository.getPendingProductUpdatesFlow()

    suspend fun getPendingProductUpdates(listId: String): List<PendingProductUpdate> =
        databaseRepository.getPendingProductUpdates(listId)

    /**
     * Drops every queued update for the list at once, including any added after the last sync
     * began.
     */
    suspend fun clearPendingUpdates(listId: String) {
        databaseRepository.clearPendingUpdates(listId)
    }

    private suspend fun updateLocalProducts(updatedProducts: List<ShoppingListProduct>) {
        databaseRepository.updateLocalProducts(updatedProducts)
    }

    var sharedListsOnboardingShown: Boolean
        get() =
            configRepository.getSharedListOnboardingShown()

        set(value) {
            configRepository.setSharedListOnboardingSheetShown(value)
        }

    /**
     * Only id, type, name and creation time come from the server; fields such as isDefault and
     * needToUpload are kept from the given list, and needToUpload is cleared later by
     * applyProductUpdates.
     */
    suspend fun createListOnServer(shoppingList: ShoppingList, localListExists: Boolean): ShoppingList {
        val uuid = authTokenInteractor.getUUID()
        val createdList = api.createShoppingList(
            uuid,
            shoppingList.name
        )

        val listInfo = shoppingList.copy(
            shoppingListId = createdList.shoppingListId,
            type = createdList.type,
            name = createdList.name,
            creationDateTime = createdList.creationDateTime,
        )
        // An existing local row is swapped from its old id to the server id; a new list is
        // inserted and made default.
        if (localListExists) {
            databaseRepository.replaceShoppingList(shoppingList, listInfo)
        } else {
            databaseRepository.insertShoppingLists(listOf(listInfo))
            setDefaultShoppingList(listInfo.shoppingListId)
        }
        return listInfo
    }

    /**
     * A null creationDateTime marks a list not yet created on the server. If the server reports
     * the list deleted, creationDateTime is reset so the next migration creates it again; other
     * ShoppingListException cases are swallowed, and any other exception propagates.
     */
    suspend fun migrateGuestList(guestList: ShoppingList, updates: List<ProductUpdate>, storeId: Long) {
        val listWithId = if (guestList.creationDateTime != null) guestList else createListOnServer(guestList, true)
        try {
            syncShoppingList(storeId, listWithId, updates)
            clearPendingUpdates(listWithId.shoppingListId)
        } catch (e: ShoppingListException) {
            if (e.isListDeletedException()) {
                val listWithoutId = listWithId.copy(creationDateTime = null)
                updateShoppingList(listWithoutId)
            }
        }
    }


    /**
     * Only refreshes the counter; no lists are written. If the local default list is not on the
     * server, or the server has none, the counter becomes 0.
     */
    suspend fun getShoppingListsAndFindDefault() {
        val defaultShoppingList = getDefaultShoppingList()

        val lists = api.getShoppingLists(authTokenInteractor.getUUID())
        val defaultList = if (defaultShoppingList != null) {
            lists.find { it.shoppingListId == defaultShoppingList.listData.shoppingListId }
        } else {
            lists.maxByOrNull { it.lastChangeDateTime }
        }

        updateAuthorizedUserShoppingListCounter(defaultList?.totalPositionsCount ?: 0)
    }

    /**
     * Runs only when the default list is still flagged needToUpload; the guest timestamp is saved
     * before migration, so it is updated even if migration then fails.
     */
    suspend fun migrateGuestListOnAuthorization(storeId: Long) {
        val defaultListWithProducts = getDefaultShoppingList() ?: return
        val listInfo = defaultListWithProducts.listData

        if (!listInfo.needToUpload) return

        saveGuestListUpdateTimestamp()
        migrateGuestList(listInfo, getPendingProductUpdates(listInfo.shoppingListId).map { it.productUpdate }, storeId)
    }


    /**
     * Returns null when no guest timestamp has been stored yet.
     */
    fun getGuestListUpdateTimestamp(): LocalDateTime? =
        configRepository.getShoppingListUpdateTimestamp()?.let {
            IsoDateTimeConverter.fromStringToLocalDateTime(it)
        }

    fun saveGuestListUpdateTimestamp() {
        val now = IsoDateTimeConverter.fromLocalDateTimeToString(
            currentDateProvider.localDateTime()
        )
        configRepository.saveShoppingListUpdateTimestamp(now)
    }

    /**
     * Sends the list's last sync time as text, or null when it has never synced; after the merge
     * the counter is set from the stored product count, not from a server total.
     */
    suspend fun fetchListUpdates(
        store: Long,
        list: ShoppingList
    ): ShoppingList {
        val shoppingListId = list.shoppingListId

        val uuid = authTokenInteractor.getUUID()
        return api.fetchShoppingListUpdates(
            listId = shoppingListId,
            userId = uuid,
            storeId = store,
            lastSyncDateTime = list.lastSyncDateTime?.toString()
        ).let { shoppingListFromServer ->
            applyProductUpdates(
                shoppingList = list,
                productUpdates = shoppingListFromServer.products,
                isFull = shoppingListFromServer.isFull,
                serverDateTime = shoppingListFromServer.serverDateTime
            )
        }.also {
            if (authTokenInteractor.isUserLoggedIn && list.isDefault) {
                updateAuthorizedUserShoppingListCounter(
                    databaseRepository.getShoppingListById(shoppingListId)?.products?.size ?: 0
                )
            }
        }
    }

    /**
     * The pending queue is cleared only after the API call returns, and before the answer is
     * applied; if the call throws, queued updates stay for a later attempt.
     */
    suspend fun syncShoppingList(
        store: Long,
        list: ShoppingList,
        productUpdates: List<ProductUpdate>,
    ): ShoppingList {
        val shoppingListId = list.shoppingListId

        val uuid = authTokenInteractor.getUUID()
        return api.syncShoppingList(
            listId = shoppingListId,
            userId = uuid,
            storeId = store,
            productUpdates = productUpdates
        ).let { shoppingListFromServer ->
            databaseRepository.clearPendingUpdates(list.shoppingListId)

            applyProductUpdates(
                shoppingList = list,
                productUpdates = shoppingListFromServer.products,
                isFull = shoppingListFromServer.isFull,
                serverDateTime = shoppingListFromServer.serverDateTime
            )
        }.also {
            if (authTokenInteractor.isUserLoggedIn && list.isDefault) {
                updateAuthorizedUserShoppingListCounter(
                    databaseRepository.getShoppingListById(shoppingListId)?.products?.size ?: 0
                )
            }
        }
    }

    // после синхронизации обновляем продукты списка и время последней синхронизации;
    // при неполном ответе продукты с нулевым количеством передаются на удаление
    private suspend fun applyProductUpdates(
        shoppingList: ShoppingList,
        productUpdates: List<ProductFromListResponse>,
        isFull: Boolean,
        serverDateTime: OffsetDateTime
    ): ShoppingList {
        val updatedProducts = productUpdates.map { it.toLocalProduct(shoppingList.shoppingListId) }

        // A full response passes null for deletions; in a partial response, products with quantity
        // 0.0 are the ones sent to be deleted, the same convention deleteProductsFromList uses
        // when queuing removals.
        val productsToRemove = if (!isFull) {
            updatedProducts.filter { it.quantity == 0.0 }
        } else null

        databaseRepository.refreshShoppingList(
            id = shoppingList.shoppingListId,
            updatedProducts = updatedProducts,
            productsToDelete = productsToRemove
        )

        // Any successful sync clears needToUpload, so the list is no longer treated as a guest
        // list to migrate.
        val updatedList = shoppingList.copy(
            lastSyncDateTime = serverDateTime,
            needToUpload = false
        )

        databaseRepository.updateShoppingLists(listOf(updatedList))

        return updatedList
    }

    /**
     * Target list order: the given list, then the stored default, then a newly made default.
     * Returns false only when overwriteExisting is false and the product is already in the list;
     * otherwise the product is added and true is returned.
     */
    suspend fun addProductToList(
        shortProduct: ShortProduct,
        quantity: Double = shortProduct.priceParams?.orderMinVolume ?: 1.0,
        overwriteExisting: Boolean = true,
        targetList: ShoppingList? = null,
        defaultListName: String
    ): Boolean {
        // берёт самый свежий список с сервера или создаёт новый на сервере
        suspend fun createDefaultListForLoggedInUser(name: String): ShoppingList {
            // Reuses the newest server list when one exists, inserting it as returned and making
            // it default; otherwise creates a new list on the server.
            val firstList = api.getShoppingLists(authTokenInteractor.getUUID())
                .sortedByDescending { it.lastChangeDateTime }
                .firstOrNull()

            return if (firstList != null) {
                databaseRepository.insertShoppingLists(listOf(firstList))
                setDefaultShoppingList(firstList.shoppingListId)
                updateAuthorizedUserShoppingListCounter(firstList.totalPositionsCount)
                firstList
            } else {
                // The fixed id here is replaced by the server id inside createListOnServer, which
                // also inserts the list and makes it default.
                val newDefaultList = ShoppingList(
                    shoppingListId = "default_list",
                    type = ShoppingListInfo.Type.SHOPPING_LIST,
                    name = name,
                    lastChangeDateTime = OffsetDateTime.now(),
                    totalMembers = 1,
                    isDefault = true,
                    lastSyncDateTime = null,
                    needToUpload = false
                )

                createListOnServer(newDefaultList, false)
            }
        }

        val listInfo = targetList
            ?: databaseRepository.getDefaultShoppingListInfo()
            ?: if (!authTokenInteractor.isUserLoggedIn) {
                createDefaultList(defaultListName)
            } else {
                createDefaultListForLoggedInUser(defaultListName)
            }

        // The duplicate check applies only when overwriting is off; with overwriting on, repeated
        // adds go straight to the repository.
        if (!overwriteExisting) {
            val existingProduct = databaseRepository
                .getShoppingListById(listInfo.shoppingListId)
                ?.products
                ?.any { it.id == shortProduct.id } == true

            if (existingProduct) return false
        }

        val newProduct = ShoppingListProduct(
            id = shortProduct.id,
            shortProduct = shortProduct,
            quantity = quantity,
            isDone = false,
            statusChangedDateTime = OffsetDateTime.now(),
            listId = listInfo.shoppingListId
        )

        // Checked before anything is queued or written. Example: a list holding 299 products
        // accepts one more, and the next add then throws.
        if (databaseRepository.countProductsInList(listInfo.shoppingListId) >= 300) {
            throw ShoppingListAmountExceededException()
        }
        // The pending update is queued before the product row is inserted.
        databaseRepository.addPendingProductUpdates(
            listOf(
                PendingProductUpdate(
                    productUpdate = ProductUpdate(
                        productId = newProduct.id,
                        quantity = newProduct.quantity,
                        isBought = false
                    ),
                    listId = newProduct.listId,
                    dateTime = OffsetDateTime.now(),
                )
            )
        )

        // Only the first guest change records the timestamp; later guest adds keep the earlier
        // value.
        if (!authTokenInteractor.isUserLoggedIn && configRepository.getShoppingListUpdateTimestamp() == null) {
            saveGuestListUpdateTimestamp()
        }

        databaseRepository.addProductToList(newProduct)

        return true
    }

    /**
     * The server returns the copy the user now owns, so the local row is swapped to the new id
     * with totalMembers set to 1.
     */
    suspend fun leaveListAndCopy(shoppingList: ShoppingList) {
        val uuid = authTokenInteractor.getUUID()
        val newList = api.leaveListAndCopy(shoppingList, uuid)

        val listInfo = shoppingList.copy(
            shoppingListId = newList.shoppingListId,
            type = newList.type,
            name = newList.name,
            creationDateTime = newList.creationDateTime,
            totalMembers = 1
        )

        databaseRepository.replaceShoppingList(
            shoppingList,
            listInfo
        )
    }

    suspend fun deleteAllShoppingLists() {
        databaseRepository.deleteAllShoppingLists()

        updateAuthorizedUserShoppingListCounter(0)
    }

    /**
     * The server delete runs only for an authorized user when asked, but the local row is always
     * removed. For an authorized default list, lists are fetched again so a server list can become
     * default, and any failure falls back to the stored lists.
     */
    suspend fun deleteShoppingList(shoppingList: ShoppingList, deleteFromServer: Boolean = true) {
        val authorized = authTokenInteractor.isUserLoggedIn

        if (deleteFromServer && authorized) {
            api.deleteShoppingList(shoppingList.shoppingListId, authTokenInteractor.getUUID())
        }

        databaseRepository.deleteShoppingLists(listOf(shoppingList))


        val lists = if (!shoppingList.isDefault || !authorized) {
            databaseRepository.getShoppingListsInfo()
        } else {
            runCatching { fetchShoppingLists() }.getOrElse {
                databaseRepository.getShoppingListsInfo()
            }
        }

        if (lists.isEmpty()) return

        // If no list took over the default role, the first stored list in repository order becomes
        // default.
        if (shoppingList.isDefault && lists.none { it.isDefault }) {
            setDefaultShoppingList(lists.first().shoppingListId)
        }
    }

    /**
     * A logged-in user gets a server list. A guest's list is stored with needToUpload true, while
     * the returned object keeps needToUpload false.
     */
    suspend fun createDefaultList(name: String): ShoppingList {
        val newList = ShoppingList(
            shoppingListId = "default_list",
            type = ShoppingListInfo.Type.SHOPPING_LIST,
            name = name,
            lastChangeDateTime = OffsetDateTime.now(),
            totalMembers = 1,
            isDefault = true,
            lastSyncDateTime = null,
            needToUpload = false
        )


        val isServer = authTokenInteractor.isUserLoggedIn

        if (isServer) {
            return createListOnServer(newList, false)
        }


        databaseRepository.insertShoppingLists(
            listOf(
                newList.copy(
                    needToUpload = true
                )
            )
        )
        return newList
    }

    /**
     * The counter is set to the joined list's total whenever the user is logged in, whether or not
     * that list is the default.
     */
    suspend fun acceptListInvitation(token: String): ShoppingList {
        val uuid = authTokenInteractor.getUUID()
        val shoppingList = api.joinList(uuid, token)

        if (authTokenInteractor.isUserLoggedIn) {
            updateAuthorizedUserShoppingListCounter(shoppingList.totalPositionsCount)
        }

        databaseRepository.insertShoppingLists(listOf(shoppingList))

        return shoppingList
    }

    suspend fun getShoppingListInfo(listId: String): ShoppingList? {
        return databaseRepository.getShoppingListInfo(listId)
    }

    suspend fun getListInvitationLink(listId: String): String {
        return api.getListInvitationLink(listId)
    }

    suspend fun updateShoppingList(shoppingList: ShoppingList) {
        databaseRepository.updateShoppingLists(listOf(shoppingList))
    }


    /**
     * Looks only in the default list and matches by the product's shortProduct.id; it does nothing
     * if either the list or the product is missing.
     */
    suspend fun deleteFromDefaultList(productId: String) {
        val defaultList = getDefaultShoppingList() ?: return
        val product = defaultList.products?.find { it.shortProduct.id == productId } ?: return

        deleteProductsFromList(listOf(product))
    }

    /**
     * Each removal is queued as quantity 0.0 with isBought false, then the list change time is
     * updated.
     */
    suspend fun deleteProductsFromList(products: List<ShoppingListProduct>) {
        databaseRepository.deleteProductsFromList(products)
        databaseRepository.addPendingProductUpdates(
            products.map {
                PendingProductUpdate(
                    productUpdate = ProductUpdate(
                        productId = it.id,
                        quantity = 0.0,
                        isBought = false
                    ),
                    listId = it.listId,
                    dateTime = OffsetDateTime.now(),
                )
            }
        )
        databaseRepository.updateDefaultListChangeTime()
    }

    /**
     * The queued update keeps the product's current bought flag and sends only the new quantity.
     */
    suspend fun updateProductQuantity(product: ShoppingListProduct, quantity: Double) {
        updateLocalProducts(
            listOf(
                product.copy(quantity = quantity)
            )
        )
        databaseRepository.updateDefaultListChangeTime()
        databaseRepository.addPendingProductUpdates(
            listOf(
                PendingProductUpdate(
                    productUpdate = ProductUpdate(
                        productId = product.id,
                        quantity = quantity,
                        isBought = product.isDone
                    ),
                    listId = product.listId,
                    dateTime = OffsetDateTime.now(),
                )
            )
        )
    }

    /**
     * The server rename comes first, so if it throws, the local name stays unchanged; an unchanged
     * name makes no call and returns false.
     */
    suspend fun renameShoppingList(list: ShoppingList, newName: String): Boolean {
        if (newName == list.name) return false

        api.renameShoppingList(list.shoppingListId, newName)
        databaseRepository.updateShoppingLists(listOf(list.copy(name = newName)))
        return true
    }

    suspend fun updateAuthorizedUserShoppingListCounter(counter: Int) {
        databaseRepository.setAuthorizedUserShoppingListCounter(counter)
    }

    /**
     * Compares against products of all stored lists, so an empty actual list deletes and queues
     * every local product.
     */
    suspend fun deleteNotExisted(actual: List<ShortProduct>): Boolean {
        val local = databaseRepository.getAllProductsFromLists()

        val notExisted = local.filter { localProduct ->
            actual.none { actualProduct -> actualProduct.id == localProduct.id }
        }

        deleteProductsFromList(notExisted)

        return notExisted.isNotEmpty()

    }

    /**
     * Counts only AVAILABLE and AVAILABLE_FROM_DATE products, including ones marked done; a
     * missing price counts as 0. Example: price 100.0 at quantity 1.5 adds 150.0, and an
     * unavailable product adds nothing.
     */
    fun calculateTotalPrice(products: List<ShoppingListProduct>): Double {
        val availableProducts = products.filter { product ->
            val state = product.shortProduct.availability.state
            state == Availability.State.AVAILABLE ||
                    state == Availability.State.AVAILABLE_FROM_DATE
        }

        return availableProducts.sumOf { product ->
            val price = product.shortProduct.priceParams?.orderPrice ?: 0.0
            price * product.quantity
        }
    }

    companion object
}
