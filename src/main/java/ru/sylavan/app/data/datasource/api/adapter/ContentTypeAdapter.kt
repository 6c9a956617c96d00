/*
 * Reads and writes the type string of main-screen content blocks for Moshi, using the companion
 * constants in both directions, so editing a constant changes parsing and serialization together.
 * Unrecognized text parses to UNKNOWN instead of failing, and UNKNOWN is written back as an empty
 * string. As a result, an unknown type loses its original text on a round trip. A new ContentType
 * entry needs a branch here in both methods: toJson will not compile without one, while fromJson
 * would silently map the new string to UNKNOWN.
 */
package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.io.IOException

import ru.sylavan.app.data.model.response.MainDataContent

// Maps the content type strings of the main screen data to ContentType and back
class ContentTypeAdapter {

    @FromJson
    @Throws(IOException::class)
    fun fromJson(value: String): MainDataContent.ContentType {
       // Matching is exact and case-sensitive, so "Banner_tape" or "banner_category" without the
       // _2 suffix falls to else and becomes UNKNOWN.
       return when (value) {
            BANNER_CATEGORY_STRING -> MainDataContent.ContentType.BANNER_CATEGORY
            BANNER_TAPE_STRING -> MainDataContent.ContentType.BANNER_TAPE
            SMART_BANNER_STRING -> MainDataContent.ContentType.SMART_BANNER
            MY_ORDER_STRING -> MainDataContent.ContentType.MY_ORDER
            PERSONAL_PRODUCT_STRING -> MainDataContent.ContentType.PERSONAL_PRODUCT
            PERSONAL_BANNER_STRING -> MainDataContent.ContentType.PERSONAL_BANNER
            // SOFT_UPDATE on the left is the companion string constant "update_app", not the enum
            // entry of the same name; EMAIL_VERIFICATION below works the same way.
            SOFT_UPDATE -> MainDataContent.ContentType.SOFT_UPDATE
            PRODUCT_ENTITY_STRING -> MainDataContent.ContentType.PRODUCT_ENTITY
            PREVIOUSLY_PURCHASE_STRING -> MainDataContent.ContentType.PREVIOUSLY_PURCHASE
            BUTTONS_STRING -> MainDataContent.ContentType.BUTTONS
            INFO_NOTIFICATION_STRING -> MainDataContent.ContentType.INFO_NOTIFICATION
            LEGAL_NOTIFICATION_STRING -> MainDataContent.ContentType.LEGAL_NOTIFICATION
            BONUS_CARD_STRING -> MainDataContent.ContentType.BONUS_CARD
            EMAIL_VERIFICATION -> MainDataContent.ContentType.EMAIL_VERIFICATION
            BANNER_TAPE_ADVENT_STRING -> MainDataContent.ContentType.BANNER_TAPE_ADVENT
           else -> MainDataContent.ContentType.UNKNOWN
        }
    }

    @ToJson
    @Throws(IOException::class)
    fun toJson(value: MainDataContent.ContentType): String {
        // This when has no else, so it must list every ContentType entry, and adding an entry
        // breaks compilation until a branch is added here.
        return when (value) {
            MainDataContent.ContentType.BANNER_CATEGORY -> BANNER_CATEGORY_STRING
            MainDataContent.ContentType.BANNER_TAPE -> BANNER_TAPE_STRING
            MainDataContent.ContentType.SMART_BANNER -> SMART_BANNER_STRING
            MainDataContent.ContentType.MY_ORDER -> MY_ORDER_STRING
            MainDataContent.ContentType.PERSONAL_PRODUCT -> PERSONAL_PRODUCT_STRING
            MainDataContent.ContentType.PERSONAL_BANNER -> PERSONAL_BANNER_STRING
            MainDataContent.ContentType.SOFT_UPDATE -> SOFT_UPDATE
            MainDataContent.ContentType.PREVIOUSLY_PURCHASE -> PREVIOUSLY_PURCHASE_STRING
            MainDataContent.ContentType.PRODUCT_ENTITY -> PRODUCT_ENTITY_STRING
            MainDataContent.ContentType.BUTTONS -> BUTTONS_STRING
            // UNKNOWN has no wire string of its own, so whatever text produced it is not written
            // back.
            MainDataContent.ContentType.UNKNOWN -> ""
            MainDataContent.ContentType.INFO_NOTIFICATION -> INFO_NOTIFICATION_STRING
            MainDataContent.ContentType.LEGAL_NOTIFICATION -> LEGAL_NOTIFICATION_STRING
            MainDataContent.ContentType.BONUS_CARD -> BONUS_CARD_STRING
            MainDataContent.ContentType.EMAIL_VERIFICATION -> EMAIL_VERIFICATION
            MainDataContent.ContentType.BANNER_TAPE_ADVENT -> BANNER_TAPE_ADVENT_STRING
        }
    }

    /**
     * Each constant is the exact wire text for one ContentType and is shared by fromJson and
     * toJson.
     */
    companion object {
        const val BANNER_CATEGORY_STRING = "banner_category_2"
        const val BANNER_TAPE_STRING = "banner_tape"
        const val SMART_BANNER_STRING = "banner_smart"
        const val MY_ORDER_STRING = "order"
        const val PERSONAL_PRODUCT_STRING = "product_tape_individual"
        const val PERSONAL_BANNER_STRING = "banner_tape_individual"
        const val SOFT_UPDATE = "update_app"
        const val PRODUCT_ENTITY_STRING = "product_tape"
        const val PREVIOUSLY_PURCHASE_STRING = "previously_purchased_tape"
        const val BUTTONS_STRING = "buttons"
        const val INFO_NOTIFICATION_STRING = "info_notifications"
        const val LEGAL_NOTIFICATION_STRING = "law_notifications"
        const val BONUS_CARD_STRING = "bonus_card"
        const val EMAIL_VERIFICATION = "email_verification"
        const val BANNER_TAPE_ADVENT_STRING = "banner_tape_advent"
    }
}
