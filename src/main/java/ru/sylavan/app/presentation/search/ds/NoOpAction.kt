/*
 * Another shared do-nothing `() -> Unit` singleton, for callbacks that need no reaction.
 */
package ru.sylavan.app.presentation.search.ds

/** `{ /* no-op */ }` lambda. */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
