/*
 * Gives Float.POSITIVE_INFINITY on every call and keeps no state, so one instance serves all
 * callers.
 */
package pridetec

internal object InfinityProvider : Function0<Float> {
    override fun invoke(): Float {
        return Float.POSITIVE_INFINITY
    }
}
