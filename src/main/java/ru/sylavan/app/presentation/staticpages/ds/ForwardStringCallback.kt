/*
 * Forwards each URI to the wrapped consumer, then always returns true.
 */
package ru.sylavan.app.presentation.staticpages.ds

internal class ForwardStringCallback(
    private val onUrl: (String) -> Unit,
) : (String) -> Boolean {
    override fun invoke(uri: String): Boolean {
        onUrl(uri)
        return true
    }
}
