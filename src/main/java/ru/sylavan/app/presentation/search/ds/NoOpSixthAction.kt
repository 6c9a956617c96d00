/*
 * Do-nothing action object for slots that require a () -> Unit.
 */
package ru.sylavan.app.presentation.search.ds

internal data object NoOpSixthAction : () -> Unit {
    override fun invoke() {}
}
