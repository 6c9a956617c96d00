package app.staticpages

/**
 * Empty action
 */
object NoOpAction : () -> Unit {
    /**
     * This is a shared stateless placeholder for callbacks that should do nothing.
     */
    override fun invoke() {
        // No-op
    }
}
