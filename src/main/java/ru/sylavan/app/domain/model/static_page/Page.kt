/*
 * A page is either HTML content or a map listing pickup points, and both kinds carry an id and a
 * name.
 */
package ru.sylavan.app.domain.model.static_page

/**
 * Страница
 */
sealed interface Page : StaticPage {

    data class HtmlPage(
        val id: Int,
        val name: String,
        val content: String,
    ) : Page

    data class MapPage(
        val id: Int,
        val name: String,
        val pickups: List<PickupPoint>,
    ) : Page
}
