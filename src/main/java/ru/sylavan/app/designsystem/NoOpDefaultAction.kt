package ru.sylavan.app.designsystem

class NoOpDefaultAction : () -> Unit {
    /**
     * Calling this has no effect and never throws.
     */
    override fun invoke() {
        // Nothing to do here
    }
}
