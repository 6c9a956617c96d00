/*
 * Supplies a zero-argument function object that always returns null.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

internal object NullProvider : Function0<Any?> {
    override fun invoke() = null
}
