package app.payment

internal suspend fun UseCase.invokeUseCaseCoroutine(request: Request, options: hk.f0_2) {
    // Passes the request and options straight to execute without changing them.
    execute(request, options)
}
