/*
 * Accepts any string input, including an empty one, and discards it.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

object NoOpStringInputHandler : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
