/*
 * Filter payload in which range is required and filter and categories may be null; the class and
 * its properties are open for overriding.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseFilter(
    @Json(name = "filter")
    open val filter: Collection<String>?,
    @Json(name = "range")
    open val range: Collection<String>,
    @Json(name = "categories")
    open val categories: Collection<String>?
)
