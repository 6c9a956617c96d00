/*
 * Suspending function that takes an index; its body is empty, so it returns immediately.
 */
package app.product.compose

internal suspend fun carouselSuspendLambda(
    index: Int
) {}
