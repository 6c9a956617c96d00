/*
 * Wraps a string callback and passes each link to it unchanged.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

internal class LinkCallbackForwarder(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override operator fun invoke(link: String) {
        callback(link)
    }
}
