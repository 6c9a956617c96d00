/*
 * Single shared (String) -> Unit object whose invoke does nothing.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

object NoOpStringSelectHandler : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
