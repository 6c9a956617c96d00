/*
 * Zero-argument action that does nothing when invoked, used as a placeholder.
 */
package ru.sylavan.app.presentation.search.ds

internal data object NoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
