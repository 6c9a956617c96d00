package productscreen

/**
 * Separate no-op object for callback slots, distinct from ProductNoOpAction.
 */
internal object ProductNoOpCallback : Function0<Unit> {
    // Intentionally does nothing.
    override fun invoke() {
    }
}
