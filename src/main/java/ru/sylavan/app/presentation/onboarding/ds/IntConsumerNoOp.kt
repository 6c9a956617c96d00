/*
 * Supplies a stateless single-Int callback that ignores its argument and does nothing.
 */
package ru.sylavan.app.presentation.onboarding.ds

private object IntConsumerNoOp : Function1<Int, Unit> {
    override fun invoke(pageIndex: Int) { /* нет действия */ }
}
