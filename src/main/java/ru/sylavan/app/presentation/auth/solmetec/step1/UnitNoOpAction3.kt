package ru.sylavan.app.presentation.auth.solmetec.step1

/**
 * Zero-argument singleton whose invoke has no effect and yields Unit.
 */
object UnitNoOpAction3 : Function0<Unit> {
    override fun invoke() = Unit
}
