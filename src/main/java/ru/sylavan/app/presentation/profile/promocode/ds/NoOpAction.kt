/*
 * Function object that does nothing when invoked and returns Unit.
 */
package ru.sylavan.app.presentation.profile.promocode.ds

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
