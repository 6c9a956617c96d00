/*
 * Passes the held ActionRequest and CoroutineScope to ActionRepository.execute, and run suspends
 * until execute returns.
 */
package app.payment

class ExecuteActionSuspend(
    private val actionRepository: ActionRepository,
    private val actionObserver: ActionRequest,
    private val dispatcherInit: kotlinx.coroutines.CoroutineScope,
) {
    suspend fun run() {
        actionRepository.execute(actionObserver, dispatcherInit)
    }
}
