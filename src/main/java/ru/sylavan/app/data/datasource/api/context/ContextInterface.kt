/*
 * Declares two suspending calls that return the general and LK context wrapped in BaseResponse;
 * ContextApiNoNav implements both as Retrofit endpoints.
 */
package ru.sylavan.app.data.datasource.api.context

import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.ContextResponseModel
import ru.sylavan.app.data.model.response.LKContextResponse

interface ContextInterface {

    suspend fun getContext(): BaseResponse<ContextResponseModel>

    suspend fun getLKContext(): BaseResponse<LKContextResponse>

}
