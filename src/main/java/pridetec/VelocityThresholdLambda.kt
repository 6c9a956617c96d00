/*
 * Supplies a fixed velocity threshold of 1000, shared through VELOCITY_THRESHOLD.
 */
package pridetec

class VelocityThresholdLambda : Function0<Float> {
    override fun invoke() = 1_000f

    companion object {
        val VELOCITY_THRESHOLD = VelocityThresholdLambda()
    }
}
