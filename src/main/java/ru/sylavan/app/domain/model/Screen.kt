/*
 * Lists two screens, each paired with a fixed query string.
 */
package ru.sylavan.app.domain.model

enum class Screen(val query: String) {
    MAIN("main"),
    PROMOTIONS("promotions")
}
