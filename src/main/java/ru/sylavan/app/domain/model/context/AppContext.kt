/*
 * Holds the current purchase context (the receiving method code, store, pvzId, user and device
 * ids, and an optional address) and derives yes/no checks from the method code. A companion map
 * from store ids to mobile shop page ids is consulted only for hypermarket contexts. Extension
 * functions turn address details and the whole context into request models. The context conversion
 * chooses between sending a saved address id and sending the full address.
 */
package ru.sylavan.app.domain.model.context

import com.squareup.moshi.Json
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.domain.model.AddressRequest
import ru.sylavan.app.domain.model.ContextRequest
import ru.sylavan.app.domain.model.ContextRequestModel
import ru.sylavan.app.domain.model.order.AddressDetails

/**
 * id is excluded from Moshi JSON, so it keeps its default 0 when an instance is parsed from JSON.
 */
data class AppContext(
    @Json(ignore = true)
    val id: Int = 0,
    val purchaseMethod: Int,
    val storeId: Long,
    val pvzId: String,
    val userUuid: String?,
    val deviceId: String?,
    val address: Address? = null,
    val imAvailable: Boolean
) {
    /**
     * Turns the stored integer purchaseMethod into its SelectedReceivingMethod through that type's
     * own lookup.
     */
    fun getSelectedReceivingMethod() = SelectedReceivingMethod.getSelectedReceivingMethod(purchaseMethod)
    fun isHypermarket() = purchaseMethod == SelectedReceivingMethod.HYPERMARKET.code
    fun isDelivery() = purchaseMethod == SelectedReceivingMethod.DELIVERY.code
    /**
     * Online means any method code other than the hypermarket one, so an offline context and a
     * hypermarket context are the same thing.
     */
    fun isOfflineContext() = !isOnlineContext()
    fun isOnlineContext() = purchaseMethod != SelectedReceivingMethod.HYPERMARKET.code

    /**
     * Needs both a hypermarket context and a store listed in mobileShopPageIds; for example,
     * storeId 5010 in a delivery context gives false.
     */
    fun isMobileShopAvailable() = isHypermarket() && mobileShopPageIds.keys.contains(storeId)

    /**
     * Returns the mapped page id or null; for example, a hypermarket context at store 5010 gives
     * 269, while store 5007 gives null.
     */
    fun getMobileShopPageId() = if (isMobileShopAvailable()) mobileShopPageIds[storeId] else null

    companion object {
        // Store id to the page id of its mobile shop
        private val mobileShopPageIds = mapOf(
            5003L to 52,
            5017L to 53,
            5009L to 54,
            5024L to 55,
            5016L to 56,
            5010L to 269,
            5011L to 57,
            5015L to 58,
            5004L to 59,
            5018L to 60,
            5012L to 61,
            5006L to 62,
            5001L to 63,
            5013L to 64,
            5005L to 65,
            5002L to 356,
            5014L to 135
        )

        /**
         * Fixed default context with purchaseMethod 1, storeId 5014 and no address.
         */
        val EMPTY =
            AppContext(
                id = 1,
                purchaseMethod = 1,
                storeId = 5014,
                pvzId = "214124124",
                userUuid = "oawjfoawjfowajf",
                deviceId = "oawjfopawjfoawfkj",
                imAvailable = false
            )
    }
}

/**
 * Normalises blanks: a null or blank street becomes "-", and a blank floor, porch, intercom or
 * courier comment becomes null. A null fullAddress becomes empty.
 */
fun AddressDetails.toAddressDetailsRequest() = AddressRequest(
    location = location.ifBlank { "" },
    street = street?.ifBlank { "-" } ?: "-",
    house = house?.ifBlank { "" },
    building = building?.ifBlank { "" },
    apartment = apartment.ifBlank { "" },
    floor = floor.ifBlank { null },
    porch = porch.ifBlank { null },
    intercom = intercom.ifBlank { null },
    comment = commentToCourier?.ifBlank { null },
    latitude = this.latitude,
    longitude = this.longitude,
    fullAddress = this.fullAddress.orEmpty(),
)

/**
 * Wraps a ContextRequest in a ContextRequestModel. A null address gives a null id, so the first
 * branch runs with address set to null.
 */
fun AppContext.toContextRequestModel(): ContextRequestModel {
    val addressDetails = address?.toAddressDetails()
    // A saved address is referenced by its id, otherwise it is sent in full
    val contextRequestResult = if (addressDetails?.id.isNullOrBlank()) {
        ContextRequest(
            purchaseMethod = purchaseMethod,
            storeId = storeId,
            pvzId = pvzId,
            address = addressDetails?.toAddressDetailsRequest()
        )
    } else {
        // addressDetails is non-null here because its id was not blank, so only the id is sent.
        ContextRequest(
            purchaseMethod = purchaseMethod,
            storeId = storeId,
            pvzId = pvzId,
            addressId = addressDetails?.id
        )
    }
    return ContextRequestModel(context = contextRequestResult)
}
