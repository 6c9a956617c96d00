/*
 * A shared, stateless no-argument action that does nothing and returns Unit.
 */
package ru.sylavan.app.presentation.staticpages.ds

internal object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
