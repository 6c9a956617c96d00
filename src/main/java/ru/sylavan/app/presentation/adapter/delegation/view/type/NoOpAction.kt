/*
 * Reusable () -> Unit callback that ignores each call and returns Unit.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
