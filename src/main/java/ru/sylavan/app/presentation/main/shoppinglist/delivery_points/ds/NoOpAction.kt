/*
 * Callback that does nothing, passed as the preview's catalog action.
 */
package ru.sylavan.app.presentation.main.shoppinglist.delivery_points.ds

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }

}
