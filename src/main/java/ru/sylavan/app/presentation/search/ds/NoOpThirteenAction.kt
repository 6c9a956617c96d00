/*
 * Zero-argument action that performs nothing, usable as a default.
 */
package ru.sylavan.app.presentation.search.ds

internal data object NoOpThirteenAction : () -> Unit {
    override fun invoke() {}
}
