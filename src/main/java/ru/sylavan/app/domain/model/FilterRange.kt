/*
 * Describes a numeric filter range and encodes it as an id:min,max request value, escaping any
 * comma inside each bound as %2C so only the separator stays literal.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.extension.java.util.dropZeroFractionalPart

data class FilterRange(
    val id: String,
    val title: String,
    val minValue: Float,
    val maxValue: Float
) {

    val minValueAsString: String get() = minValue
        .toString()
        .dropZeroFractionalPart()
        .replace(",", "%2C")

    val maxValueAsString: String get() = maxValue
        .toString()
        .dropZeroFractionalPart()
        .replace(",", "%2C")

    fun toRequest(): String = "$id:$minValueAsString,$maxValueAsString"
}
