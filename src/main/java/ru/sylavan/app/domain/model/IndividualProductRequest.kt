/*
 * Holds the ids for a product request and turns them into string query parameters through
 * constructQueryMap; Moshi generates its JSON adapter.
 */
package ru.sylavan.app.domain.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class IndividualProductRequest(
    val productId: String,
    val storeId: String,
    val userId: String,
    val actionId: String,
    val promoId: String?
) {

    /**
     * userId is sent twice, as UserId and Login; PromoId is added only when promoId is non-null,
     * so a request without it yields seven entries instead of eight.
     */
    fun constructQueryMap(): Map<String, String> = mutableMapOf<String, Any>(
        USER_ID_KEY to userId,
        STORE_ID_KEY to storeId,
        LOGIN_KEY to userId,
        CHANNEL_ID_KEY to DEFAULT_CHANNEL,
        REQUEST_TYPE_KEY to DEFAULT_REQUEST_TYPE,
        PRODUCT_ID_KEY to productId,
        ACTION_ID_KEY to actionId
    ).apply { promoId?.let { put(PROMO_ID_KEY, it) } }.mapValues {
        // Each value becomes text here, so the Int defaults 2 and 1 are sent as "2" and "1".
        it.value.toString()
    }

    companion object {

        private const val USER_ID_KEY = "UserId"
        private const val STORE_ID_KEY = "StoreId"
        private const val LOGIN_KEY = "Login"
        private const val CHANNEL_ID_KEY = "ChannelId"
        private const val REQUEST_TYPE_KEY = "RequestTypeIds"
        private const val PRODUCT_ID_KEY = "Id"
        private const val ACTION_ID_KEY = "ActionId"
        private const val PROMO_ID_KEY = "PromoId"

        private const val DEFAULT_CHANNEL = 2
        private const val DEFAULT_REQUEST_TYPE = 1

    }
}
