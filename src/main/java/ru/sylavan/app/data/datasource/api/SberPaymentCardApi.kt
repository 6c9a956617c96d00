/*
 * Retrofit call that fetches the key list and returns the parsed SberKeyResponse body.
 */
package ru.sylavan.app.data.datasource.api

import retrofit2.http.GET

interface SberPaymentCardApi {

    @GET("payment/se/keys.do")
    suspend fun requestSberKey(): SberKeyResponse
}
