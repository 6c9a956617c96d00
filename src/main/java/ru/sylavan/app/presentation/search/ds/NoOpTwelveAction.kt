/*
 * Placeholder () -> Unit whose invoke body is intentionally left empty.
 */
package ru.sylavan.app.presentation.search.ds

internal data object NoOpTwelveAction : () -> Unit {
    override fun invoke() {}
}
