/*
 * Retrofit interface for a modal alert fetched by GET and disclaimer info fetched by POSTing a
 * DisclaimerRequest; both decode a BaseResponse wrapper.
 */
package ru.sylavan.app.data.datasource.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.sylavan.app.data.model.request.DisclaimerInfoResponse
import ru.sylavan.app.data.model.request.DisclaimerRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.ModalAlertResponse

interface ModalAlertApi {

    @GET("v1/modal-alert")
    suspend fun getModalAlertInfo(): BaseResponse<ModalAlertResponse>

    @POST("v2/info/disclaimer:bs")
    suspend fun getDisclaimerInfo(
        @Body
        request: DisclaimerRequest,
    ): BaseResponse<DisclaimerInfoResponse>
}
