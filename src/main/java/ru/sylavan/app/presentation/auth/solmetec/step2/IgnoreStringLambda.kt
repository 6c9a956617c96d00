/*
 * String callback that ignores its argument, so calling it has no effect.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

object IgnoreStringLambda : (String) -> Unit { override fun invoke(s: String) = Unit }
