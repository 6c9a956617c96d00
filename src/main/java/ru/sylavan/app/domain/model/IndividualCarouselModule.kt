package ru.sylavan.app.domain.model

/**
 * Module subtype that adds an isCarousel flag to the id and name passed up to Module.
 */
class IndividualCarouselModule(
    id: Int,
    name: String,
    val isCarousel: Boolean,
) : Module(id, name)
