/*
 * Singleton no-op action: invoking it has no effect and returns Unit.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

object FallbackUnitAction : () -> Unit { override fun invoke() = Unit }
