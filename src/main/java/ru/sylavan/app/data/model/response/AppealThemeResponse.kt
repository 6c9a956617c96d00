/*
 * An appeal theme: a numeric id and its text, read from theme_id and appeal_theme.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppealThemeResponse(
    @Json(name = "theme_id") val themeId: Int,
    @Json(name = "appeal_theme") val appealTheme: String,
)
