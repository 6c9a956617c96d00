/*
 * Handles the process-action use case by calling the repository's processAction with a null
 * argument.
 */
package app.payment

internal class SPayProcessActionUseCase(
    private val repository: SPayRepository
) : BaseUseCase<SPayProcessActionUseCaseParams>() {
    override suspend fun process(params: SPayProcessActionUseCaseParams, coroutineScope: kotlinx.coroutines.CoroutineScope) {
        repository.processAction(null)
    }
}
