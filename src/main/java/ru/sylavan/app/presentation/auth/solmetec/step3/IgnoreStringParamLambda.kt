package ru.sylavan.app.presentation.auth.solmetec.step3

/**
 * String callback that does nothing with its value.
 */
object IgnoreStringParamLambda : (String) -> Unit {
    override fun invoke(value: String) {}
}
