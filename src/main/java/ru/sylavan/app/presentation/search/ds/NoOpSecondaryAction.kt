/*
 * Empty zero-argument action serving as a default secondary handler.
 */
package ru.sylavan.app.presentation.search.ds

internal data object NoOpSecondaryAction : () -> Unit {
    override fun invoke() {}
}
