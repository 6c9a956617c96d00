/*
 * Suspending function that always returns zero and does no other work.
 */
package app.product.compose

@Suppress("FunctionOnlyReturningConstant")
internal suspend fun carouselSuspendLambdaTwo(): Int = 0
