package ru.sylavan.app.presentation.auth.solmetec.step3

/**
 * Two-string callback that does nothing with either argument.
 */
object IgnoreTwoStringsLambda : (String, String) -> Unit {
    override fun invoke(a: String, b: String) {}
}
