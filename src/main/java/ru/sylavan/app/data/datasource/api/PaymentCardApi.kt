/*
 * Retrofit interface for bank payment cards under v1/lk/payment-cards, covering pre-creation,
 * saving, card data, encrypted card data and unbinding. saveCard and sendCardData decode a
 * BaseCardResponse, and the other three decode a BaseResponse.
 */
package ru.sylavan.app.data.datasource.api

import retrofit2.http.Body
import retrofit2.http.POST
import ru.sylavan.app.data.model.request.AddPaymentCardRequest
import ru.sylavan.app.data.model.request.DeactivateRequest
import ru.sylavan.app.data.model.request.SaveCardRequest
import ru.sylavan.app.data.model.response.AddPaymentCardResponse
import ru.sylavan.app.data.model.response.BaseCardResponse
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.OrderIdResponse
import ru.sylavan.app.domain.order.model.PaymentCardResult

interface PaymentCardApi {

    @POST("v1/lk/payment-cards:pre-create")
    suspend fun preCreateCard(@Body data: PreCreateCardRequest): BaseResponse<PreCreateCardResponse>


    @POST("v1/lk/payment-cards:bank-card")
    suspend fun saveCard(@Body data: SaveCardRequest): BaseCardResponse<OrderIdResponse>

    @POST("v1/lk/payment-cards:bank-card-data")
    suspend fun sendCardData(@Body data: AddPaymentCardRequest): BaseCardResponse<AddPaymentCardResponse>

    /**
     * Sends an EncriptedCardRequest as JSON; the reply carries only the optional acsUrl.
     */
    @POST("v1/lk/payment-cards:payment")
    suspend fun sendEncryptedData(@Body data: EncriptedCardRequest): BaseResponse<EncriptedCardResponse>

    /**
     * The payload type is nullable, so a successful unbind may carry no result.
     */
    @POST("v1/lk/payment-cards:unbind")
    suspend fun deactivateCard(@Body data: DeactivateRequest): BaseResponse<PaymentCardResult?>
}
