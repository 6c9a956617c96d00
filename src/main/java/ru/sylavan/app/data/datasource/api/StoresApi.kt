/*
 * Retrofit calls for the store list and for the details of one store chosen by store_id.
 */
package ru.sylavan.app.data.datasource.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.sylavan.app.data.model.response.stores.StoreDataDetailsResponse
import ru.sylavan.app.data.model.response.stores.StoresDataListResponse

interface StoresApi {

    /**
     * Returns the parsed body directly, so a non-2xx reply is thrown as an exception.
     */
    @GET(value = "v1/store:detail")
    suspend fun getStoreDetails(
        @Query("store_id") storeId: Int
    ): StoreDataDetailsResponse

    @GET(value = "v1/stores")
    suspend fun getStoresList(): StoresDataListResponse
}
