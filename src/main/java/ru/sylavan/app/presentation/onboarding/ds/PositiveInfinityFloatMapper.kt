/*
 * Maps any Number to positive infinity and ignores the input value.
 */
package ru.sylavan.app.presentation.onboarding.ds

private object PositiveInfinityFloatMapper : Function1<Number, Float> {
    override fun invoke(value: Number): Float = Float.POSITIVE_INFINITY
}
