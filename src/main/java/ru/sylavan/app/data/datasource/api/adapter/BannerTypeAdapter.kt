/*
 * Converts banner types between the JSON strings "web_view" and "deeplink" and Banner.Type, in
 * both directions.
 */
package ru.sylavan.app.data.datasource.api.adapter

import app.deeplink.InvalidValueError
import ru.sylavan.app.domain.model.Banner
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Конвертер типа баннера
 */
class BannerTypeAdapter {

    @FromJson
    fun fromJson(value: String) = when (value) {
        WEB_VIEW -> Banner.Type.WEB_VIEW
        DEEP_LINK -> Banner.Type.DEEP_LINK
        else -> throw InvalidValueError(
            entity = "Banner type",
            value = value
        )
    }

    @ToJson
    fun toJson(value: Banner.Type) = when (value) {
        Banner.Type.WEB_VIEW -> WEB_VIEW
        Banner.Type.DEEP_LINK -> DEEP_LINK
    }

    companion object {
        const val WEB_VIEW = "web_view"
        const val DEEP_LINK = "deeplink"
    }
}
