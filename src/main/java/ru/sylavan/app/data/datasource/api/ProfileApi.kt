/*
 * Declares Retrofit endpoints for the signed-in user's profile, addresses, recipients, replacement
 * settings, operation history, receipts, limits, promo codes, hints, URL lookup, shopping-list
 * invites and email confirmation. Each method is a suspend function, so it must be called from a
 * coroutine and returns once the call completes. Methods returning Response<Unit> expose only the
 * HTTP status, while those returning a body type let Retrofit raise an exception on a non-success
 * status. Paths have no leading slash, so they resolve against the base URL set when Retrofit is
 * built.
 */
package ru.sylavan.app.data.datasource.api

import ru.sylavan.app.data.model.request.AddressProfileRequest
import ru.sylavan.app.data.model.request.HintInfoRequest
import ru.sylavan.app.data.model.request.HintInfoResponse
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.IdWrapper
import ru.sylavan.app.data.model.response.LimitsResponse
import ru.sylavan.app.data.model.response.Locked
import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.data.model.response.OnlineOrderDetailResponse
import ru.sylavan.app.data.model.response.OperationHistoryResponse
import ru.sylavan.app.data.model.response.ReceiptOrderResponse
import ru.sylavan.app.data.model.response.ResponseNullable
import ru.sylavan.app.data.model.response.ShoppingListShareLinkResponse
import ru.sylavan.app.domain.model.PromoCodeResponse
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.domain.model.SubstitutionRequest
import ru.sylavan.app.domain.model.SubstitutionWrapper
import ru.sylavan.app.domain.model.UpdateUserResponse
import ru.sylavan.app.domain.model.Url
import ru.sylavan.app.domain.model.UrlsRequest
import ru.sylavan.app.domain.model.UserUpdateRequest
import ru.sylavan.app.domain.model.receipt.ReceiptShareFileRequest
import ru.sylavan.app.domain.model.receipt.ReceiptShareFileResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {

    /**
     * The include query chooses which profile sections the server fills in. This call asks for
     * both user and replacements; the calls below each ask for one section, and all decode into
     * the same NewProfile type.
     */
    @GET("v1/lk/profile?include=user,replacements")
    suspend fun fetchNewUserWithReplacements(): BaseResponse<NewProfile>

    @GET("v1/lk/profile?include=user")
    suspend fun getUser(): BaseResponse<NewProfile>

    @GET("v1/lk/profile?include=replacements")
    suspend fun getReplacements(): BaseResponse<NewProfile>

    @GET("v1/lk/profile?include=addresses")
    suspend fun getAddresses(): BaseResponse<NewProfile>

    @GET("v1/lk/profile?include=children")
    suspend fun getСhildren(): BaseResponse<NewProfile>

    @GET("v1/lk/profile?include=recipients")
    suspend fun getRecipients(): BaseResponse<NewProfile>

    @PATCH("v1/lk/profile-user")
    suspend fun updateUser(@Body user: UserUpdateRequest): UpdateUserResponse

    /**
     * Same endpoint as the overload above, but it also sends the given value as the Authorization
     * header of this request.
     */
    @PATCH("v1/lk/profile-user")
    suspend fun updateUser(
        @Body user: UserUpdateRequest,
        @Header("Authorization") authToken: String
    ): UpdateUserResponse

    @PATCH("v1/lk/profile-replacements")
    suspend fun updateSubstitution(@Body type: SubstitutionRequest): Response<Unit>

    @GET("v1/lk/replacement-types")
    suspend fun getSubstitutionTypes(): BaseResponse<SubstitutionWrapper>

    @POST("v1/lk/profile-addresses")
    suspend fun addAddress(@Body addressProfile: AddressProfileRequest): BaseResponse<IdWrapper>

    /**
     * The id fills the {id} path segment, and the reply body is left untyped as
     * ResponseNullable<Any>.
     */
    @PATCH("v1/lk/profile-addresses/{id}")
    suspend fun updateAddress(
        @Path("id") id: String,
        @Body addressProfile: AddressProfileRequest
    ): ResponseNullable<Any>

    @DELETE("v1/lk/profile-addresses/{id}")
    suspend fun deleteAddress(@Path("id") id: String): Response<Unit>

    @POST("v1/lk/profile-recipients")
    suspend fun addReceiver(@Body receiver: Receiver): BaseResponse<IdWrapper>

    @PATCH("v1/lk/profile-recipients/{id}")
    suspend fun updateReceiver(@Path("id") id: String, @Body receiver: Receiver): BaseResponse<IdWrapper>

    @DELETE("v1/lk/profile-recipients/{id}")
    suspend fun deleteReceiver(@Path("id") id: String): Response<Unit>

    /**
     * Retrofit leaves out any query parameter passed as null and repeats the key for each list
     * element, so a buyCode of ["a","b"] sends buy_code[]=a&buy_code[]=b.
     */
    @GET("v1/operation-history/operation-list")
    suspend fun getSyviDor(
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("type") type: String?,
        @Query("last_operation_date") lastDate: String?,
        @Query("category_code") categoryCode: String?,
        @Query("buy_code[]") buyCode: List<String>?,
        @Query("status_code[]") statusCode: List<String>?,
        @Query("operation_code") operationCode: String?,
        @Query("gm_code[]") gmCode: List<String>?
    ): BaseResponse<OperationHistoryResponse>

    @GET("v2/operation-history/receipt/{id}")
    suspend fun getReceiptOrderDetail(@Path("id") id: String, @Query("type") type: String?): BaseResponse<ReceiptOrderResponse>

    @POST("v1/operation-history/receipt:share")
    suspend fun getReceiptShare(@Body request: ReceiptShareFileRequest): BaseResponse<ReceiptShareFileResponse>

    /**
     * The operation-history detail calls sit on different API versions (v2, v7, v1), and offline
     * details decode into the same ReceiptOrderResponse as receipts.
     */
    @GET("v7/operation-history/details-online/{id}")
    suspend fun getOnlineOrderDetail(@Path("id") id: String): BaseResponse<OnlineOrderDetailResponse>

    @GET("v1/operation-history/details-offline/{id}")
    suspend fun getOfflineOrderDetail(@Path("id") id: String): BaseResponse<ReceiptOrderResponse>

    @GET("v1/lk/profile-limits")
    suspend fun getProfileLimits(): BaseResponse<LimitsResponse>

    @POST("v1/shopping-list/{shoppingListId}:invite")
    suspend fun getListInvitationLink(@Path("shoppingListId") listId: String): BaseResponse<ShoppingListShareLinkResponse>

    @GET("v1/lk/promos")
    suspend fun getPromoCodes(): BaseResponse<PromoCodeResponse>

    @POST("v1/info/hints:search")
    suspend fun getHints(@Body request: HintInfoRequest): BaseResponse<HintInfoResponse>

    @POST("v1/urls:search")
    suspend fun getUrls(@Body request: UrlsRequest): BaseResponse<List<Url>>

    /**
     * Email confirmation has two separate calls: this one returns only a status, while
     * resendConfirmEmail decodes a Locked body.
     */
    @POST("v1/auth/request-email-confirmation")
    suspend fun sendEmailConfirmation(): Response<Unit>

    @POST("v1/lk/resend-confirmemail")
    suspend fun resendConfirmEmail(): BaseResponse<Locked>
}
