/*
 * Converts main page banner types between JSON strings and MainDataContent.BannerType. Reading
 * never fails, because unknown strings fall back to a default. Writing covers every enum value.
 */
package ru.sylavan.app.data.datasource.api.adapter

import ru.sylavan.app.data.model.response.MainDataContent
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class MainPageBannerAdapter {

    @FromJson
    fun fromJson(value: String) = when (value) {
        BANNER_TYPE_BIG_STRING -> MainDataContent.BannerType.BIG_BANNER
        ADVENT_BANNER_STRING -> MainDataContent.BannerType.ADVENT_BANNER
        BANNER_TYPE_SQUARE_STRING -> MainDataContent.BannerType.SQUARE_BANNER
        UNIVERSAL_BANNER_STRING -> MainDataContent.BannerType.UNIVERSAL_BANNER
        BRAND_BANNER_STRING -> MainDataContent.BannerType.BRAND_BANNER
        BIG_ALONE_BANNER_STRING -> MainDataContent.BannerType.BIG_ALONE_BANNER
        else -> MainDataContent.BannerType.BIG_ALONE_BANNER
    }

    @ToJson
    fun toJson(value: MainDataContent.BannerType) = when (value) {
        MainDataContent.BannerType.BIG_BANNER -> BANNER_TYPE_BIG_STRING
        MainDataContent.BannerType.SQUARE_BANNER -> BANNER_TYPE_SQUARE_STRING
        MainDataContent.BannerType.UNIVERSAL_BANNER -> UNIVERSAL_BANNER_STRING
        MainDataContent.BannerType.BRAND_BANNER -> BRAND_BANNER_STRING
        MainDataContent.BannerType.BIG_ALONE_BANNER -> BIG_ALONE_BANNER_STRING
        MainDataContent.BannerType.ADVENT_BANNER -> ADVENT_BANNER_STRING
    }

    companion object {
        const val BANNER_TYPE_BIG_STRING = "big"
        const val BANNER_TYPE_SQUARE_STRING = "square"
        const val UNIVERSAL_BANNER_STRING = "universal"
        const val BRAND_BANNER_STRING = "brand"
        const val BIG_ALONE_BANNER_STRING = "big_alone"
        /**
         * This value equals BANNER_TAPE_ADVENT_STRING in the content type constants, so the same
         * text identifies both a content block and a banner type.
         */
        const val ADVENT_BANNER_STRING = "banner_tape_advent"
    }
}
