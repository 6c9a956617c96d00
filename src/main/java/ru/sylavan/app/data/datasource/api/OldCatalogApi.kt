/*
 * Declares one Retrofit GET to product/Product/GetProductsByFilter that returns the raw Response.
 * Free-form parameters come from queryMap. Each list argument is sent as a repeated query
 * parameter under its fixed name, so CategoryIds ["1","2"] gives CategoryIds=1&CategoryIds=2, and
 * an empty list adds nothing.
 */
package ru.sylavan.app.data.datasource.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.sylavan.app.domain.model.ProductsResponse

interface OldCatalogApi {

    @GET("product/Product/GetProductsByFilter")
    suspend fun getProductList(
        @QueryMap queryMap: Map<String, String>,
        @Query("CategoryIds") categoryIds: List<String>,
        @Query("Filter") filters: List<String>,
        @Query("Range") ranges: List<String>,
        @Query("BrandIds") brandIds: List<String>,
        @Query("AvailabilityIds") availabilityIds: List<String>,
        @Query("Ids") productIds: List<String>,
        @Query("OfferIds") offerIds: List<String>,
    ): Response<ProductsResponse>
}
