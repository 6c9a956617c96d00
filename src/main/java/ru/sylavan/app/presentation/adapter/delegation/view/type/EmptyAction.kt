/*
 * Singleton no-argument callback that does nothing, filling optional action slots.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
