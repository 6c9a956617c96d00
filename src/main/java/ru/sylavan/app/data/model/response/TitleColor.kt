/*
 * Title colors a response can name: Black or White.
 */
package ru.sylavan.app.data.model.response

enum class TitleColor {
    Black,
    White
}
