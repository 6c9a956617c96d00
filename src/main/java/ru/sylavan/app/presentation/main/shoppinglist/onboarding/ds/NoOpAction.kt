/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package ru.sylavan.app.presentation.main.shoppinglist.onboarding.ds

object NoOpAction : () -> Unit {

    override operator fun invoke() = Unit
}
