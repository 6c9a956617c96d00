package ru.sylavan.app.domain.model

/**
 * Module whose banners are shown as a carousel of square cards.
 */
class SquareCarouselModule(
    id: Int,
    name: String,
    val banners: List<Banner>,
) : Module(id, name)
