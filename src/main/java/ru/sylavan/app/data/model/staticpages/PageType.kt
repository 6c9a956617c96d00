/*
 * Static page kinds: HTML or MAP.
 */
package ru.sylavan.app.data.model.staticpages

enum class PageType {
    HTML,
    MAP
}
