/*
 * Runs a retry through the limiter until three attempts have been used, after which it reports a
 * failure.
 */
package app.payment

import kotlinx.coroutines.awaitCancellation

class RetryLimitCoroutine(
    private val limiter: RetryLimiter,
    private val token: RetryToken,
    private val caller: kotlinx.coroutines.CoroutineScope
) {
    /**
     * With attempts 0, 1 and 2, the counter is increased and execute runs, then the call suspends
     * until cancelled. At 3 or more, it returns Failed(RetryLimitError()).
     */
    suspend operator fun invoke() = if (limiter.attempts < 3) {
        limiter.attempts++
        limiter.execute(token, caller)
        awaitCancellation()
    } else {
        Failed(RetryLimitError())
    }
}
