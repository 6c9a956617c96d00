/*
 * Holds optional title colors for the catalog's light and dark themes; either may be absent or
 * null in the JSON.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CatalogUIConfig(
    @Json(name = "light_theme_title_color")
    val lightThemeTitleColor: TitleColor?,
    @Json(name = "dark_theme_title_color")
    val darkThemeTitleColor: TitleColor?
) {
}
