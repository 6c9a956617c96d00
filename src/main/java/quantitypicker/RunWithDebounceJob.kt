package quantitypicker

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RunWithDebounceJob(
        private val scope: CoroutineDispatcher,
        private val delayMillis: Long,
        private val block: suspend () -> Unit
) {

    suspend operator fun invoke() {
        withContext(scope) {
            // Suspends for delayMillis on the given dispatcher, then runs block; cancelling the
            // caller during the wait skips block.
            delay(delayMillis)
            block.invoke()
        }
    }
}
