/*
 * Retrofit interface that fetches the account balance; a non-2xx reply throws HttpException.
 */
package ru.sylavan.app.data.datasource.api

import ru.sylavan.app.data.model.response.BalanceResponse
import ru.sylavan.app.data.model.response.BaseResponse
import retrofit2.http.GET

interface BalanceApi {
    @GET("v2/lk/balance")
    suspend fun getBalance(): BaseResponse<BalanceResponse>
}
