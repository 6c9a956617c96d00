package ru.sylavan.app.presentation.auth.solmetec.step1

/**
 * Two-string callback that ignores both of its arguments and returns Unit.
 */
object StringPairNoOpAction : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) = Unit
}
