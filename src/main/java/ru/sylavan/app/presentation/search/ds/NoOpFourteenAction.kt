/*
 * Zero-argument action that ignores its invocation; it holds no state.
 */
package ru.sylavan.app.presentation.search.ds

internal data object NoOpFourteenAction : () -> Unit {
    override fun invoke() {}
}
