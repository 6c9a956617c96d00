/*
 * A Module that carries a list of banners besides its id and name.
 */
package ru.sylavan.app.domain.model

class CommonCarouselModule(
    id: Int,
    name: String,
    val banners: List<Banner>,
) : Module(id, name)
