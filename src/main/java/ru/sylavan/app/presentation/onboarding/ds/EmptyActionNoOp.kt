/*
 * Supplies a stateless zero-argument callback whose invocation does nothing.
 */
package ru.sylavan.app.presentation.onboarding.ds

private object EmptyActionNoOp : Function0<Unit> {
    override fun invoke() { /* нет действия */ }
}
