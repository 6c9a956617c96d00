/*
 * Callback object whose invocation returns Unit without doing anything.
 */
package ru.sylavan.app.presentation.main.more.sections

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
