/*
 * Singleton callback that does nothing when invoked and returns Unit.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.ds

object NoOpCallbackFour : () -> Unit {
    override fun invoke() = Unit
}
