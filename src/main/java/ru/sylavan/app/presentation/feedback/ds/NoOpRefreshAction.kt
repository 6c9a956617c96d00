/*
 * Refresh action that returns immediately without doing any work.
 */
package ru.sylavan.app.presentation.feedback.ds

internal object NoOpRefreshAction : () -> Unit {
    override fun invoke() = Unit
}
