/*
 * Supplies the second value of a fixed Int pair on every call, and the first value is never read.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

internal class CarouselIndexProvider(
    private val pair: Pair<Int, Int>,
) : Function0<Int> {
    override fun invoke() = pair.second
}
