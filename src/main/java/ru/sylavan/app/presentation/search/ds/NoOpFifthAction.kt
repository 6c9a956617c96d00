/*
 * Do-nothing zero-argument action, passed where a callback is required.
 */
package ru.sylavan.app.presentation.search.ds

internal data object NoOpFifthAction : () -> Unit {
    override fun invoke() {}
}
