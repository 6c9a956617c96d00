/*
 * Takes a string link and ignores it; nothing is opened.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

object NoOpLinkHandler : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
