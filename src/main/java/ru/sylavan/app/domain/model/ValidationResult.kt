/*
 * Generic wrapper holding a required list of results.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationResult<out T>(
    val results: List<T>
)
