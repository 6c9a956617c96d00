/*
 * Wraps the network Api for store data, context posting and delivery prices, and keeps a local
 * store copy in DatabaseRepository. fetchStore writes each fetched store through replaceStore, the
 * same call selectStore uses, and the local favorite reads go through getFavoriteStore.
 * getFavoriteStoreWithRetry needs a local user, tries the network and falls back to the cached
 * store on any failure.
 */
package ru.sylavan.app.domain.store

import com.yandex.mapkit.geometry.Point
import app.deeplink.LocalModelMissingException
import kotlinx.coroutines.withTimeout
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.model.StoreStatus
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.model.stores.ActualMessage
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.DatabaseRepository
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.util.CrashReporter

class StoresInteractor(
    private val api: Api,
    private val databaseRepository: DatabaseRepository,
    private val userInteractor: UserInteractor,
) {
    suspend fun fetchStores() = api.getStores()

    suspend fun fetchStoresNew() = api.getStoresNew()

    suspend fun fetchStoresForStoresList() = api.getStoresList()

    suspend fun fetchPickUpPoints() = api.getPickupPoints()

    suspend fun fetchDetailedStore(storeId: Int) = api.getStoreDetailed(storeId)

    suspend fun postContext(
        storeId: Long?,
        purchaseMethod: Int = 1,
        addressDetails: AddressDetails? = null,
        pvzId: Long? = null,
        purchaseMethodSolution: String? = null,
    ) = api.postContext(
        storeId,
        purchaseMethod,
        addressDetails,
        pvzId,
        purchaseMethodSolution,
    )

    suspend fun getDeliveryPrice(point: Point) = api.getDeliveryPrice(point)

    /**
     * With ignoreError left true, any failure is logged with the storeId and becomes an empty
     * list, so callers cannot tell it from a store with no messages; pass false to get the
     * exception.
     */
    suspend fun fetchStoreMessages(storeId: Int, ignoreError: Boolean = true): List<ActualMessage> {
        return try {
            api.fetchStoreMessages(storeId)
        } catch (t: Throwable) {
            if (ignoreError) {
                CrashReporter.logException(t, "Fetch store actual messages for storeId=$storeId failed")
                emptyList()
            } else {
                throw t
            }
        }
    }

    /**
     * Same error handling as fetchStoreMessages, except a swallowed failure yields null.
     */
    suspend fun fetchStoreStatusByStoreId(storeId: Int, ignoreError: Boolean = true): StoreStatus? {
        return try {
            api.fetchStoreStatusByStoreId(storeId)
        } catch (t: Throwable) {
            if (ignoreError) {
                CrashReporter.logException(t, "Fetch store status for storeId=$storeId failed")
                null
            } else {
                throw t
            }
        }
    }

    suspend fun getFavoriteStoreWithRetry(
        exceptionBlock: ((Throwable) -> Unit)? = null,
        timeoutMillis: Long? = null,
    ): ShortStore {
        // A missing local user throws here, outside the try, so neither exceptionBlock nor the
        // fallback runs.
        val user = userInteractor.getLocalUser() ?: throw LocalModelMissingException()
        val favoriteStoreId = user.favoriteStoreId.toInt()
        // The catch also covers the timeout: with timeoutMillis 3000 and no reply after 3 seconds,
        // withTimeout throws and the cached store is returned; that fallback throws
        // LocalModelMissingException if nothing is cached.
        return try {
            if (timeoutMillis != null) {
                withTimeout(timeoutMillis) {
                    fetchStore(favoriteStoreId)
                }
            } else {
                fetchStore(favoriteStoreId)
            }
        } catch (t: Throwable) {
            CrashReporter.logException(t)
            exceptionBlock?.invoke(t)
            getLocalFavoriteStore()
        }
    }

    /**
     * A failed Api call throws before replaceStore, leaving the earlier cached store untouched.
     */
    suspend fun fetchStore(storeId: Int): ShortStore {
        val store = api.fetchStore(storeId)
        databaseRepository.replaceStore(store)
        return store
    }

    suspend fun getLocalFavoriteStore(): ShortStore {
        return databaseRepository.getFavoriteStore() ?: throw LocalModelMissingException()
    }

    suspend fun getLocalFavoriteStoreAsIs(): ShortStore? {
        return databaseRepository.getFavoriteStore()
    }

    /**
     * Reads the user record, whereas getFavoriteStoreId reads the cached store.
     */
    suspend fun getFavoriteStoreIdFromUser(): Int {
        return userInteractor.getLocalUser()?.favoriteStoreId?.toInt()
            ?: throw LocalModelMissingException()
    }

    suspend fun getFavoriteStoreId(): Int {
        return getLocalFavoriteStore().id.toInt()
    }

    suspend fun selectStore(store: ShortStore) {
        databaseRepository.replaceStore(store)
    }

    /**
     * Deletes all cached stores, after which getLocalFavoriteStore throws.
     */
    suspend fun clearFavoriteStore() {
        databaseRepository.deleteAllStores()
    }
}
