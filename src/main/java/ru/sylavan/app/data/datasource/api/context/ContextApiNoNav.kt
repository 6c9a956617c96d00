/*
 * Binds both ContextInterface calls to Retrofit GET requests, v1/context for the general context
 * and v1/lk/context for the LK context, each answered inside BaseResponse.
 */
package ru.sylavan.app.data.datasource.api.context

import retrofit2.http.GET

import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.ContextResponseModel
import ru.sylavan.app.data.model.response.LKContextResponse

interface ContextApiNoNav : ContextInterface {

    @GET("v1/context")
    override suspend fun getContext(): BaseResponse<ContextResponseModel>

    @GET("v1/lk/context")
    override suspend fun getLKContext(): BaseResponse<LKContextResponse>

}
