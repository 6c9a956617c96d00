/*
 * Store department with its row labels; getRowsAsString joins those labels into one display
 * string.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreDepartmentEntity(
    @Json(name = "row_number") val rowNumbers: Collection<String>?,
    @Json(name = "name") val name: String?
) {
    /**
     * Пример результата:
     * """
     * 1, 3, 5-12
     * """
     */
    fun getRowsAsString(): String? {
        // A null or empty collection gives null rather than an empty string. Otherwise rows are
        // joined unchanged in iteration order with ", ", so ["2", "7-9"] gives "2, 7-9".
        return rowNumbers?.takeIf { it.isNotEmpty() }?.
        foldIndexed(StringBuilder()) { index, acc, row ->
            if (index == 0) {
                acc.append(row)
            } else {
                acc.append(", $row")
            }
        }?.toString()
    }
}
