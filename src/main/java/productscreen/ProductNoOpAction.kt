package productscreen

/**
 * Shared no-op used wherever a parameterless callback is required.
 */
internal object ProductNoOpAction : Function0<Unit> {
    // Intentionally does nothing.
    override fun invoke() {
    }
}
