/*
 * Supplies a stateless callback taking an Int and a Boolean that ignores both.
 */
package ru.sylavan.app.presentation.onboarding.ds

private object IntBooleanConsumerNoOp : Function2<Int, Boolean, Unit> {
    override fun invoke(index: Int, flag: Boolean) { /* нет действия */ }
}
