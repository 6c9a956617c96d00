package productscreen

/**
 * Preview stub for a suspending callback that receives an index; it does nothing and yields null.
 */
private object ProductPreviewCoroutine : suspend (Int) -> Any? {
    /**
     * Ignores the index and always returns null.
     */
    override suspend fun invoke(index: Int): Any? = null
}
