/*
 * Retrofit interface for a single geocoder lookup that returns the parsed GeocoderResponse.
 */
package ru.sylavan.app.data.datasource.api

import ru.sylavan.app.data.model.response.yandexmap.GeocoderResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AddressApi {
    /**
     * "." targets the base URL itself. The geocode value is sent unescaped, so callers must encode
     * it. Each kind entry becomes a repeated kind parameter.
     */
    @GET(".")
    suspend fun getAddress(
        @Query("apikey") apiKey: String,
        @Query("geocode", encoded = true) geocode: String,
        @Query("format") format: String = "json",
        @Query("kind") kind: List<String> = listOf("house"),
        @Query("results") results: Int = 1
    ): GeocoderResponse
}
