/*
 * A Module carrying banners and a flag for carousel display.
 */
package ru.sylavan.app.domain.model

class PersonalCarouselModule(id: Int, name: String, val banners: List<Banner>, val isCarousel: Boolean) : Module(id, name) {

}
