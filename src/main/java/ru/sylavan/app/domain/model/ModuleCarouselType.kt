/*
 * Three carousel kinds, in a fixed declaration order.
 */
package ru.sylavan.app.domain.model

enum class ModuleCarouselType {
    COMMON,
    PERSONAL,
    SQUARE,
}
