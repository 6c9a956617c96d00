package ru.sylavan.app.presentation.stores.store.ds

/**
 * Stateless singleton action; invoking it has no effect and returns Unit.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
