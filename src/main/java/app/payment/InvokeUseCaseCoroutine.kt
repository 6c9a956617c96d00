/*
 * Suspends while the use case executes the request in the scope.
 */
package app.payment

internal suspend fun UseCase.invokeUseCaseCoroutine(request: Request, options: kotlinx.coroutines.CoroutineScope) {
    execute(request, options)
}
