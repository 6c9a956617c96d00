/*
 * Wraps a string consumer and passes each received value straight through to it.
 */
package ru.sylavan.app.presentation.staticpages.ds

internal class ForwardStringAction(
    private val onSelect: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        onSelect(value)
    }
}
