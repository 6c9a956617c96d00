/*
 * Returns positive infinity on every call and takes no input.
 */
package ru.sylavan.app.presentation.onboarding.ds

private object PositiveInfinityFloatProvider : Function0<Float> {
    override fun invoke(): Float = Float.POSITIVE_INFINITY
}
