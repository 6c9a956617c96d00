/*
 * Highlight colors read by their JSON names "red" and "purple", each tied to a color resource.
 * UNKNOWN, mapped to black, is the value fallbackValue reports through EnumWithUnknownFallback.
 */
package ru.sylavan.app.data.model.response.secondlevel

import androidx.annotation.ColorRes
import com.squareup.moshi.Json
import ru.sylavan.app.R
import ru.sylavan.app.data.datasource.api.adapter.enumwithunknownfallback.EnumWithUnknownFallback

enum class SpecialColor(
    private val colorResourceId: Int
) : EnumWithUnknownFallback {
    @Json(name = "red") RED(R.color.globus_red),
    @Json(name = "purple") PURPLE(R.color.colorPrimaryViolet),
    UNKNOWN(R.color.black);

    override val fallbackValue: Enum<*>
        get() = UNKNOWN

    @get:ColorRes
    val specialColorResourceId: Int
        get() = colorResourceId
}
