/*
 * Wraps an action so that invoking it runs the action only when enabled is true.
 */
package ru.sylavan.app.presentation.order.order_date_time.ds

class ConditionalAction(
    private val enabled: Boolean,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            action()
        }
    }
}
