/*
 * An appeal category with its numeric id, its name text and the list of its themes, all required.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppealCategoryResponse(
    @Json(name = "category_id") val categoryId: Int,
    @Json(name = "appeal_category") val appealCategory: String,
    @Json(name = "appeal_theme") val appealTheme: List<AppealThemeResponse>,
)
