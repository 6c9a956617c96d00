package ru.sylavan.app.designsystem.base

class NoOpErrorHandler : (Throwable) -> Unit {
    /**
     * Errors passed here are swallowed: not logged, not rethrown.
     */
    override fun invoke(p1: Throwable) {
        // Nothing to do here
    }
}
