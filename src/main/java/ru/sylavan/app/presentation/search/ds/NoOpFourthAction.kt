/*
 * Stateless empty action usable wherever a () -> Unit is expected.
 */
package ru.sylavan.app.presentation.search.ds

internal data object NoOpFourthAction : () -> Unit {
    override fun invoke() {}
}
