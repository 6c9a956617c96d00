package ru.sylavan.app.data.model.response.badge

/**
 * Where a badge sits on a product card; read from the server's integer group by BadgePlacementAdapter.
 */
enum class BadgePlacement {
    LEFT_TOP_CORNER,
    RIGHT_PHOTO_CORNER,
    UNDER_PRICE,
    RIGHT_BOTTOM_CORNER,
    UNKNOWN
}
