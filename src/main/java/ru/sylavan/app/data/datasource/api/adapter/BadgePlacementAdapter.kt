/*
 * Maps badge placement codes from JSON to BadgePlacement, and only reads them.
 */
package ru.sylavan.app.data.datasource.api.adapter

import ru.sylavan.app.data.model.response.badge.BadgePlacement
import com.squareup.moshi.FromJson

object BadgePlacementAdapter {

    @FromJson
    fun fromJson(const: Int) = when (const) {
        1 -> BadgePlacement.LEFT_TOP_CORNER
        3 -> BadgePlacement.RIGHT_PHOTO_CORNER
        4 -> BadgePlacement.UNDER_PRICE
        5 -> BadgePlacement.RIGHT_BOTTOM_CORNER
        else -> BadgePlacement.UNKNOWN
    }
}
