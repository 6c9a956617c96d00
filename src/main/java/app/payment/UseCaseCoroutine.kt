/*
 * Each invocation runs the stored use case with its stored parameter and coroutine scope.
 */
package app.payment

class UseCaseCoroutine(
    private val useCase: UseCase,
    private val event: UseCaseParam,
    private val context: kotlinx.coroutines.CoroutineScope
) {
    suspend operator fun invoke() {
        useCase.run(event, context)
    }
}
