package pridetec

/**
 * Positional threshold that always returns infinity regardless of offset.
 */
class InfiniteThresholdLambda : Function1<Float, Float> {

    /**
     * Returns an infinite threshold, whatever the given value.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(offset: Float): Float {
        // An infinite distance can never be crossed by position alone.
        return Float.POSITIVE_INFINITY
    }

    companion object {
        val INFINITE_THRESHOLD = InfiniteThresholdLambda()
    }
}
