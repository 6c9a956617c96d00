package ru.sylavan.app.designsystem

class NoOpAction2 : () -> Unit {
    /**
     * Calling this has no effect and never throws.
     */
    override fun invoke() {
        // Nothing to do here
    }
}
