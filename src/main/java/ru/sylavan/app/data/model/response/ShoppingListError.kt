/*
 * Error body with no @Json names, so JSON keys match property names exactly.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingListError(
    val details: Int,
    val code: String,
    val message: String,
    val error: String?
)
