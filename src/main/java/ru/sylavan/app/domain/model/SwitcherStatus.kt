/*
 * Two switch states, each carrying its lowercase string form, on or off.
 */
package ru.sylavan.app.domain.model

enum class SwitcherStatus(val status: String) {
    ON("on"),
    OFF("off")
}
