/*
 * Converts module types between JSON strings and ModuleResponse.Type. fromJson and toJson share
 * the companion constants, so each known type round-trips to the same string. Reading never
 * throws, because unrecognised strings become UNKNOWN. Several wire strings differ from their enum
 * names, so the constants are the only place that defines the mapping.
 */
package ru.sylavan.app.data.datasource.api.adapter

import ru.sylavan.app.data.model.response.ModuleResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Конвертер типов модулей
 */
internal class ModuleTypeAdapter {

    @FromJson
    fun fromJson(value: String): ModuleResponse.Type = when (value) {
        PERSONAL_CAROUSEL_STRING -> ModuleResponse.Type.PERSONAL_CAROUSEL
        PRODUCTS_STRING -> ModuleResponse.Type.PRODUCTS
        RECIPES_STRING -> ModuleResponse.Type.RECIPES
        ONLINE_STORE_STRING -> ModuleResponse.Type.ONLINE_STORE
        COMMON_CAROUSEL_STRING -> ModuleResponse.Type.COMMON_CAROUSEL
        BUTTONS -> ModuleResponse.Type.BUTTONS
        SQUARE_CAROUSEL_STRING -> ModuleResponse.Type.SQUARE_CAROUSEL
        INDIVIDUAL_BANNERS -> ModuleResponse.Type.INDIVIDUAL_BANNERS
        INDIVIDUAL_PRODUCTS -> ModuleResponse.Type.INDIVIDUAL_PRODUCTS
        CHECK_REFUSAL -> ModuleResponse.Type.CHECK_REFUSAL
        UNKNOWN -> ModuleResponse.Type.UNKNOWN
        else -> ModuleResponse.Type.UNKNOWN
    }

    @ToJson
    fun toJson(value: ModuleResponse.Type) = when (value) {
        ModuleResponse.Type.COMMON_CAROUSEL -> COMMON_CAROUSEL_STRING
        ModuleResponse.Type.SQUARE_CAROUSEL -> SQUARE_CAROUSEL_STRING
        ModuleResponse.Type.PERSONAL_CAROUSEL -> PERSONAL_CAROUSEL_STRING
        ModuleResponse.Type.PRODUCTS -> PRODUCTS_STRING
        ModuleResponse.Type.RECIPES -> RECIPES_STRING
        ModuleResponse.Type.ONLINE_STORE -> ONLINE_STORE_STRING
        ModuleResponse.Type.INDIVIDUAL_BANNERS -> INDIVIDUAL_BANNERS
        ModuleResponse.Type.INDIVIDUAL_PRODUCTS -> INDIVIDUAL_PRODUCTS
        ModuleResponse.Type.BUTTONS -> BUTTONS
        ModuleResponse.Type.CHECK_REFUSAL -> CHECK_REFUSAL
        ModuleResponse.Type.UNKNOWN -> UNKNOWN
    }

    companion object {
        const val COMMON_CAROUSEL_STRING = "carousel"
        const val SQUARE_CAROUSEL_STRING = "square_carousel"
        /**
         * The wire value is "personal_banners" even though the enum value is PERSONAL_CAROUSEL.
         * Keep the two apart when adding types.
         */
        const val PERSONAL_CAROUSEL_STRING = "personal_banners"
        const val PRODUCTS_STRING = "products"
        const val RECIPES_STRING = "recipes"
        const val ONLINE_STORE_STRING = "online_store"
        const val INDIVIDUAL_BANNERS = "individual_banners"
        const val INDIVIDUAL_PRODUCTS = "individual_products"
        /**
         * The wire text is "refusal_of_check" for CHECK_REFUSAL.
         */
        const val CHECK_REFUSAL = "refusal_of_check"
        const val UNKNOWN = "unknown"
        /**
         * Has the same text as BUTTONS_STRING in the content type constants.
         */
        const val BUTTONS = "buttons"
    }
}
