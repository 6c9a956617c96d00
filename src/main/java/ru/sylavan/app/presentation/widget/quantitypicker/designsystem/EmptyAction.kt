/*
 * Stateless singleton action that performs no work when invoked and returns Unit.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

private object EmptyAction : () -> Unit {

    override fun invoke() = Unit
}
