package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.sylavan.app.domain.model.Category

/**
 * Ответ с данными о категориях
 *
 * @property categories категории
 */
@JsonClass(generateAdapter = true)
internal data class CategoriesResponse(
    @Json(name = "categories")
    val categories: List<Category>,
)
