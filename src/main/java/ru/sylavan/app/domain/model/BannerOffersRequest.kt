/*
 * Holds a user id and a store id and turns them into a string query map that also carries fixed
 * defaults, with the user id repeated under Login. For userId "u1" and storeId "s7",
 * constructQueryMap returns UserId=u1, StoreId=s7, Login=u1, ChannelId=2, RequestTypeIds=1,
 * WithOfferParameters=false.
 */
package ru.sylavan.app.domain.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BannerOffersRequest(
    val userId: String,
    val storeId: String,
) {
    companion object {
        private const val CHANNEL_ID_KEY = "ChannelId"
        private const val REQUEST_TYPE_KEY = "RequestTypeIds"
        private const val WITH_OFFER_PARAMS_KEY = "WithOfferParameters"
        private const val STORE_ID_KEY = "StoreId"
        private const val USER_ID_KEY = "UserId"
        private const val LOGIN_KEY = "Login"
        private const val DEFAULT_CHANNEL = 2
        private const val DEFAULT_REQUEST_TYPE = 1
    }

    /**
     * Values go into a map of Any so the Int and Boolean defaults fit beside the strings;
     * mapValues then turns every value into text with toString.
     */
    fun constructQueryMap(): Map<String, String> = mutableMapOf<String, Any>().apply {
        put(USER_ID_KEY, userId)
        put(STORE_ID_KEY, storeId)
        put(LOGIN_KEY, userId)
        put(CHANNEL_ID_KEY, DEFAULT_CHANNEL)
        put(REQUEST_TYPE_KEY, DEFAULT_REQUEST_TYPE)
        put(WITH_OFFER_PARAMS_KEY, false)
    }.mapValues {
        it.value.toString()
    }

}
