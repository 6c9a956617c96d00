package ru.sylavan.app.presentation.auth.solmetec.step3

/**
 * String callback that does nothing with its argument.
 */
object IgnoreStringItLambda : (String) -> Unit {
    override fun invoke(it: String) {}
}
