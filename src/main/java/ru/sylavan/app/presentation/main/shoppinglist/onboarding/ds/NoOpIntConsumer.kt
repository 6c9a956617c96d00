/*
 * A single shared Int callback that ignores its argument and does nothing.
 */
package ru.sylavan.app.presentation.main.shoppinglist.onboarding.ds

object NoOpIntConsumer : (Int) -> Unit {

    override operator fun invoke(value: Int) = Unit
}
