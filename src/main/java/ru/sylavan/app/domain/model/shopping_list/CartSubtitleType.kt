/*
 * A closed set of four styles for a cart subtitle.
 */
package ru.sylavan.app.domain.model.shopping_list

enum class CartSubtitleType {
    PRIMARY,
    REGULAR,
    RED,
    GREEN
}
