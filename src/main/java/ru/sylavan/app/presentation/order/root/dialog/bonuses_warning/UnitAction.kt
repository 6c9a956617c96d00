/*
 * A single no-op callable for places that need an action.
 */
package ru.sylavan.app.presentation.order.root.dialog.bonuses_warning

private object UnitAction: () -> Unit {
    override fun invoke() {}
}
