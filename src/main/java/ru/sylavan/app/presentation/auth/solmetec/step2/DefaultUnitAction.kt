/*
 * A no-argument function object whose call does nothing and returns Unit.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

object DefaultUnitAction : () -> Unit { override fun invoke() = Unit }
