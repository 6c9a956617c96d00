package ru.sylavan.app.domain.model

import com.squareup.moshi.Json as q_2
import com.squareup.moshi.JsonClass as s_2

/**
 * Keys follow the JSON names, so min_amount maps to minAmount.
 */
@s_2(generateAdapter = true)
data class CharityConfig(
    @q_2(name = "id") val id: String,
    @q_2(name = "url") val url: String?,
    @q_2(name = "image") val image: String?,
    @q_2(name = "min_amount") val minAmount: Int
)
