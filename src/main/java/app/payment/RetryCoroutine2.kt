package app.payment

// gives up after three attempts, otherwise sends the request and suspends until cancelled
suspend fun retryCoroutine2(
    session: RetryState,
    request: PaymentRequest,
    callback: kotlinx.coroutines.CoroutineScope
) = if (session.retryCount < 3) {
    // The count is checked before it is incremented. Counts 0, 1 and 2 send a request; a fourth
    // call, at count 3, returns the failure.
    session.retryCount++
    session.sendRequest(request, callback)
    // Returns whatever hk.s0_2.a() gives. The request outcome comes back through the callback, not
    // through this return value.
    hk.s0_2.a()
} else FailureResult(RetryLimitReachedError())
