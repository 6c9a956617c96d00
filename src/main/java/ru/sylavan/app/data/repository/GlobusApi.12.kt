package ru.sylavan.app.data.repository

import okhttp3.MultipartBody as b0_2
import okhttp3.RequestBody as g0_2
import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.CharityApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.model.request.UpdateParametersRequest
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.context.SelectContextResponse
import ru.sylavan.app.data.model.response.order.UpdateParametersResponse
import ru.sylavan.app.data.model.response.order.UpdateProductsResponse
import ru.sylavan.app.domain.model.ContextRequest
import ru.sylavan.app.domain.model.ContextRequestModel
import ru.sylavan.app.domain.model.Email
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.domain.model.SubstitutionRequest
import ru.sylavan.app.domain.model.UpdateUserResponse
import ru.sylavan.app.domain.model.UserUpdateRequest
import ru.sylavan.app.domain.model.ValidateEmail
import ru.sylavan.app.domain.model.ValidateEmailRequest
import ru.sylavan.app.domain.model.context.toAddressDetailsRequest
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.model.socket.chat.ChatFile
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import sg.c0_2

/**
 * Implements Api by delegating each call to the matching endpoint group.
 */
class GlobusApi(
    private val oldApi: OldApi,
    private val catalogApi: CatalogApi,
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val contextApi: ContextApi,
    private val profileApi: ProfileApi,
    private val cardApi: CardApi,
    private val charityApi: CharityApi,
): Api {


                    // notifications

    override suspend fun updateOrderParametersAndGetNotifications(
        id: String,
        request: UpdateParametersRequest
    ): Pair<UpdateParametersResponse, List<NotificationModel>> =
        response { checkoutApi.updateOrderParameters(id, request) }.let {
            val order = it.data
            // A missing notifications list becomes an empty list, so callers never have to handle
            // null.
            val notifications = it.notifications ?: listOf()
            Pair(order, notifications)
        }

    override suspend fun updateOrderProductsAndGetNotifications(
        id: String,
        request: UpdateParametersRequest
    ): Pair<UpdateProductsResponse, List<NotificationModel>> =
        request.apply { isAddingOrder = false }.run {
            response { checkoutApi.updateProductsQuantityFromOrder(id, this) }
        }.let {
            val order = it.data
            // As with order parameters, a missing notifications list is returned as an empty list.
            val notifications = it.notifications ?: listOf()
            Pair(order, notifications)
        }

    override suspend fun updateOrderProductsQuantityAndGetNotifications(
        products: List<LocalProduct>,
        id: Int,
        nonReplaceableSettingsItems: List<NonReplaceableSettingsItemRequest>?
    ): List<NotificationModel> {
        // Starts from the local products, then marks the request as a product solution that adds
        // to the order; the same endpoint is called with isAddingOrder = false from
        // updateOrderProductsAndGetNotifications.
        return UpdateParametersRequest.arrayFromLocalProducts(products)
            .apply {
                productSolution = true
                isAddingOrder = true
                this.nonReplaceableSettingsItem = nonReplaceableSettingsItems
            }.run {
            response {
                checkoutApi.updateProductsQuantityFromOrder(id.toString(), this)
            }
        }.notifications ?: listOf()
    }


    /**
     * The update has no response body, so nullResponse is used and nothing is returned.
     */
    override suspend fun updateReceiver(id: String, receiver: Receiver) {
        nullResponse { profileApi.updateReceiver(id, receiver) }
    }

    override suspend fun updateSubstitution(type: SubstitutionRequest) {
        nullResponse { profileApi.updateSubstitution(type) }
    }

    override suspend fun updateUser(user: UserUpdateRequest): UpdateUserResponse =
        response { profileApi.updateUser(user) }

    /**
     * The file is sent as a multipart part named "file"; fileName may be null.
     */
    override suspend fun uploadChatFile(file: g0_2, fileName: String?): ChatFile =
        b0_2.c_2.b("file", fileName, file)
            .let { fileApi.upload(it) }

    override suspend fun validateEmail(email: String): ValidateEmail =
        email.let(::Email).let(::listOf).let(::ValidateEmailRequest)
            .let { authApi.validateContacts(it) }
            .data.results
            .run(c0_2::D)

    override suspend fun updateUser(user: UserUpdateRequest, authToken: String): UpdateUserResponse =
        "Bearer $authToken".let { profileApi.updateUser(user, it) }

    override suspend fun postContext(
        storeId: Long?,
        purchaseMethod: Int,
        addressDetails: AddressDetails?,
        pvzId: Long?,
        purchaseMethodSolution: String?
    ): SelectContextResponse =
        addressDetails?.toAddressDetailsRequest().let { address ->
            if (!addressDetails?.id.isNullOrBlank())
                ContextRequest(
                    purchaseMethod = purchaseMethod,
                    storeId = storeId,
                    pvzIdRequest = pvzId?.toString(),
                    addressId = addressDetails?.id
                )
            else
                ContextRequest(
                    purchaseMethod = purchaseMethod,
                    storeId = storeId,
                    pvzIdRequest = pvzId?.toString(),
                    address = address
                )
        }.let {
            // purchaseMethodSolution goes beside the context rather than inside it, and only the
            // data of the reply is returned.
            ContextRequestModel(
                context = it,
                purchaseMethodSolution = purchaseMethodSolution
            )
        }.run { contextApi.postContext(this) }.data


    /**
     * A flat entry that places a banner or category within a functional block, using the block's
     * id, position and name plus its own banner position and colspan.
     */
    class CategoryEntityV2Domain(
        val id: String?,
        val funcBlockId: String,
        val funcBlockPosition: Int,
        val funcBlockName: String,
        val bannerPosition: Int,
        val is_adult: Boolean?,
        val type: Int?,
        val name: String?,
        val bannerImage: String?,
        val colspan: Int,
        val link: String?,
        val url: String?,
        val advertisingMarking: BannerAdvertisingMarkingBusinessEntity? = null
    )

    companion object
}
