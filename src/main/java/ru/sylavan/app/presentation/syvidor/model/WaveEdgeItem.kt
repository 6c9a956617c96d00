/*
 * Immutable list item holding only its TOP or BOTTOM position.
 */
package ru.sylavan.app.presentation.syvidor.model

data class WaveEdgeItem(val position: Position) {

    enum class Position {
        TOP, BOTTOM
    }
}
