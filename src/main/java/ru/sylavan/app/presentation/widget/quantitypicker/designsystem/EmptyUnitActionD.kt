/*
 * A shared no-argument action that returns Unit and does nothing.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

object EmptyUnitActionD : () -> Unit {
    override fun invoke() = Unit
}
