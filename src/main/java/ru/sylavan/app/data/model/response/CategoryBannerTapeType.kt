/*
 * Lists the banner tape content types, each mapped to its JSON name and carrying a name for
 * analytics, with UNKNOWN as the fallback.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import ru.sylavan.app.data.datasource.api.adapter.enumwithunknownfallback.EnumWithUnknownFallback

enum class CategoryBannerTapeType(
    val analyticsName: String,
) : EnumWithUnknownFallback {
    @Json(name = "category_2_text")
    SINGLE_TEXT("category_2_text"),

    @Json(name = "category_2")
    TAPE("category_2"),

    UNKNOWN("")
    ;

    override val fallbackValue: Enum<*>
        get() = UNKNOWN
}
