/*
 * Zero-argument action with no behaviour, used as a filler callback.
 */
package ru.sylavan.app.presentation.search.ds

internal data object NoOpTenthAction : () -> Unit {
    override fun invoke() {}
}
