package app.payment

/**
 * Runs the use case with the given parameter and caller context when invoked.
 */
class UseCaseCoroutine(
    private val useCase: UseCase,
    private val event: UseCaseParam,
    private val context: hk.f0_2
) {
    suspend operator fun invoke() {
        useCase.run(event, context)
    }
}
