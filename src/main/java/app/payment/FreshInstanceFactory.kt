package app.payment

/**
 * Returns a new [ShakeDetector] on each call.
 */
internal object FreshInstanceFactory : () -> ShakeDetector {
    /**
     * Every call makes a new detector, so state is not shared between callers.
     */
    override fun invoke() = ShakeDetector()
}
