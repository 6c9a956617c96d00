package ru.sylavan.app.data.model.response.secondlevel

/**
 * How a price is shown, see [PriceRepresentation].
 */
enum class Style {
    REGULAR,
    SPECIAL,
    SPECIAL_REGULAR,
    SPECIAL_REGULAR_CROSSED
}
