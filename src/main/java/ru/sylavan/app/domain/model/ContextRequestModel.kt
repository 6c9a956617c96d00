/*
 * Wraps a ContextRequest under the key context, with an optional purchase_method_solution string
 * that defaults to null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContextRequestModel(
    @Json(name = "context") val context: ContextRequest,
    @Json(name = "purchase_method_solution") val purchaseMethodSolution: String? = null
)
