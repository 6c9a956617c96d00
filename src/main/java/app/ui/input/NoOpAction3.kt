package app.ui.input

/**
 * No-op action
 */
object NoOpAction : () -> Unit {
    /**
     * Does nothing on purpose, for callers that need a callback value.
     */
    override fun invoke() {
    }
}
