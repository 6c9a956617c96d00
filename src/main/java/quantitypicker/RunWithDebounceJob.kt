package quantitypicker

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RunWithDebounceJob(
        private val context: CoroutineDispatcher,
        private val waitMs: Long,
        private val block: suspend () -> Unit
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        withContext(context) {
            // Suspends for waitMs on the given dispatcher, then runs block; cancelling the
            // caller during the wait skips block.
            delay(waitMs)
            block.invoke()
        }
    }
}
