/*
 * Retrofit interface for two checkout paths. The first is the current checkout: it is created,
 * read and updated with PUT, and it offers timeslots, payment methods and recipients without any
 * id. The second is an existing order under lk/orders/{id}: its promo codes, parameters and
 * products are read and changed with an UpdateParametersRequest body. Every method throws
 * HttpException on a non-2xx reply.
 */
package ru.sylavan.app.data.datasource.api

import ru.sylavan.app.data.model.request.UpdateOrderRequest
import ru.sylavan.app.data.model.request.UpdateParametersRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.CreateOrderResponse
import ru.sylavan.app.data.model.response.PromoCodesResponse
import ru.sylavan.app.data.model.response.order.CheckoutResponse
import ru.sylavan.app.data.model.response.order.OrderProductsResponse
import ru.sylavan.app.data.model.response.order.ParametersResponse
import ru.sylavan.app.data.model.response.order.PaymentMethodsResponse
import ru.sylavan.app.data.model.response.order.RecipientsResponse
import ru.sylavan.app.data.model.response.order.TimeSlotsResponse
import ru.sylavan.app.data.model.response.order.UpdateParametersResponse
import ru.sylavan.app.data.model.response.order.UpdateProductsResponse
import ru.sylavan.app.data.model.response.order.UpdatingOrderResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CheckoutApi {

    @POST("v1/checkout")
    suspend fun createOrder(): BaseResponse<CreateOrderResponse>

    /**
     * GET and PUT on v3/checkout both return CheckoutResponse, so a read and an update are parsed
     * into the same type.
     */
    @GET("v3/checkout")
    suspend fun getCheckout(): BaseResponse<CheckoutResponse>

    @GET("v1/lk/orders/{id}")
    suspend fun getOrder(@Path("id") orderId: String): BaseResponse<UpdatingOrderResponse>

    @POST("v1/lk/orders/{id}:check-promo-code")
    suspend fun checkOrderPromoCodes(
        @Path("id") orderId: String,
        @Body body: UpdateParametersRequest
    ): BaseResponse<UpdateParametersResponse>

    @POST("v1/lk/orders/{id}:available-promo-codes")
    suspend fun getOrderPromoCodes(
        @Path("id") orderId: String,
        @Body body: UpdateParametersRequest
    ): BaseResponse<PromoCodesResponse>

    @POST("v4/lk/orders/{id}:parameters")
    suspend fun getOrderParameters(
        @Path("id") orderId: String,
        @Body body: UpdateParametersRequest
    ): BaseResponse<ParametersResponse>

    /**
     * Takes the order id as Int, while getOrder and the other order endpoints take String. Either
     * way it is written into the {id} path segment, so 42 becomes v6/lk/orders/42:products.
     */
    @POST("v6/lk/orders/{id}:products")
    suspend fun getOrderProducts(
        @Path("id") orderId: Int,
        @Body body: UpdateParametersRequest
    ): BaseResponse<OrderProductsResponse>

    /**
     * No return type, so the body is ignored and only a thrown HttpException reports failure.
     */
    @POST("v1/lk/orders/{id}:cancel")
    suspend fun cancelOrder(@Path("id") orderId: Int)

    @PUT("v3/checkout")
    suspend fun updateOrder(@Body orderRequest: UpdateOrderRequest): BaseResponse<CheckoutResponse>

    @PUT("v4/lk/orders/{id}:parameters")
    suspend fun updateOrderParameters(
        @Path("id") orderId: String,
        @Body body: UpdateParametersRequest
    ): BaseResponse<UpdateParametersResponse>

    @POST("v3/lk/orders/{id}:update-products-quantity")
    suspend fun updateProductsQuantityFromOrder(
        @Path("id") orderId: String,
        @Body body: UpdateParametersRequest
    ): BaseResponse<UpdateProductsResponse>

    @GET("v2/checkout:timeslots")
    suspend fun getOrderTimeSlots(): BaseResponse<TimeSlotsResponse>

    @GET("v2/checkout:payment-methods")
    suspend fun getPaymentMethods(): BaseResponse<PaymentMethodsResponse>

    @GET("v1/checkout:recipients")
    suspend fun getOrderRecipients(): BaseResponse<RecipientsResponse>
}
