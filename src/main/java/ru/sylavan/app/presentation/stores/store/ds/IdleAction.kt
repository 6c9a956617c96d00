/*
 * Singleton no-argument callback; each invocation returns Unit without side effects.
 */
package ru.sylavan.app.presentation.stores.store.ds

object IdleAction : () -> Unit {
    override fun invoke() {}
}
