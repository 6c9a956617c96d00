/*
 * Holds one tag read from JSON. The id, name and selected values are required, while
 * selectedCategories and filter may be absent. The adapter never reads or writes position, and it
 * defaults to -1.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.PrefilterSettings

@JsonClass(generateAdapter = true)
data class TagEntity(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "selected") val isSelected: Boolean,
    @Json(name = "selected_categories") val selectedCategories: Collection<String>? = null,
    @Transient val position: Int = -1,
    @Json(name = "filter") val filter: PrefilterSettings? = null
)
