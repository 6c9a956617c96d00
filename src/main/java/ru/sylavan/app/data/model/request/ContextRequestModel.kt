package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContextRequestModel(
    @Json(name = "context") val context: ContextRequest,
    @Json(name = "purchase_method_solution") val purchaseMethodSolution: String? = null
)
