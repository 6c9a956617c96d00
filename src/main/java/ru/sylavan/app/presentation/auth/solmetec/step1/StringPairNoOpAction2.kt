package ru.sylavan.app.presentation.auth.solmetec.step1

/**
 * Stateless singleton that takes two strings and does nothing with them.
 */
object StringPairNoOpAction2 : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) = Unit
}
