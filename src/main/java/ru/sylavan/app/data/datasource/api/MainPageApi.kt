/*
 * Retrofit interface for the main page and its individual-offer banners. Three calls decode a
 * BaseResponse wrapper, while getMainPage returns a raw Response so its HTTP status can be
 * checked.
 */
package ru.sylavan.app.data.datasource.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.sylavan.app.data.model.request.BannerDetailBody
import ru.sylavan.app.data.model.request.JalsaNexRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.IndividualBannerResponse
import ru.sylavan.app.data.model.response.MainBlock
import ru.sylavan.app.data.model.response.jalsanex.JalsaNexResponse

interface MainPageApi {

    @GET("v7/main-page")
    suspend fun getMainPage(): Response<MainBlock>

    /**
     * Although named as a getter, this is a POST that sends the request as the JSON body of the
     * permission-request endpoint.
     */
    @POST("v1/communication/permission-request")
    suspend fun getJalsaNex(
        @Body jalsaNexRequestBody: JalsaNexRequest,
    ): BaseResponse<JalsaNexResponse>

    @GET("v1/individual-offers/banners")
    suspend fun getIndividualBanner(): BaseResponse<List<IndividualBannerResponse>>

    @POST("v1/individual-offers/banner-details")
    suspend fun getIndividualBannerDetails(
        @Body bannerDetailBody: BannerDetailBody,
    ): BaseResponse<IndividualBannerResponse>
}
