/*
 * Always returns positive infinity; the reveal menu passes it as its velocity threshold.
 */
package pridetec

object PositiveInfinityProvider : () -> Float {
    override fun invoke(): Float {
        return Float.POSITIVE_INFINITY
    }
}
