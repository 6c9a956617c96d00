package ru.sylavan.app.presentation.auth.solmetec.step3

/**
 * No-argument callback whose invoke does nothing.
 */
object NoOpVoidAction : () -> Unit {
    override fun invoke() {}
}
