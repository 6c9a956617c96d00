/*
 * Callable that does nothing; NOOP is a shared instance for empty actions.
 */
package ru.sylavan.app.presentation.stores.store.ds

class NoOpAction(): () -> Unit {
    override fun invoke() {
        return
    }

    companion object {
        val NOOP = NoOpAction()
    }
}
