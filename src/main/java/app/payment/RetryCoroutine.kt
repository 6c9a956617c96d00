/*
 * Suspending wrapper whose execute simply calls retry on the given Retrier.
 */
package app.payment

internal class RetryCoroutine(
    private val retrier: Retrier,
) {
    suspend fun execute() {
        retrier.retry()
    }
}
