package ru.sylavan.app.presentation.auth.solmetec.step1

/**
 * Stateless zero-argument callback; calling it has no effect and returns Unit.
 */
object UnitNoOpAction2 : Function0<Unit> {
    override fun invoke() = Unit
}
