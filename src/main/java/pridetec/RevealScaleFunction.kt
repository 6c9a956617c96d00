/*
 * Scales a float to ninety percent, so 1.0 gives 0.9.
 */
package pridetec

internal object RevealScaleFunction : (Float) -> Float {
    override fun invoke(value: Float): Float {
        return value * 0.9f
    }
}
