/*
 * Returns 80 percent of its input, e.g. 10f gives 8f.
 */
package pridetec

internal object ScaleFactorLambda : Function1<Float, Float> {
    override fun invoke(input: Float): Float {
        return input * 0.8f
    }
}
