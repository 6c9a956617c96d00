/*
 * A second stateless single-Int callback that also ignores its argument and does nothing.
 */
package ru.sylavan.app.presentation.onboarding.ds

private object IntConsumerNoOpAlt : Function1<Int, Unit> {
    override fun invoke(pageIndex: Int) { /* нет действия */ }
}
