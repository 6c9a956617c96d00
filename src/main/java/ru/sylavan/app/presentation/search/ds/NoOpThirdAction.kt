/*
 * Empty stateless action; each invocation returns without doing anything.
 */
package ru.sylavan.app.presentation.search.ds

internal data object NoOpThirdAction : () -> Unit {
    override fun invoke() {}
}
