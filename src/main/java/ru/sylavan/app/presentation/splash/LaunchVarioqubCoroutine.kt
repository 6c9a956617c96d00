/*
 * Starts Varioqub initialization through the initializer's context interactor and reports the
 * outcome through a shared CompletableDeferred, logging the start, the activation time and any
 * failure. The deferred completes only from the activation callback. A cancellation cancels the
 * deferred and is rethrown. Any other exception completes it exceptionally and is logged, not
 * rethrown.
 */
package ru.sylavan.app.presentation.splash

import kotlinx.coroutines.CompletableDeferred
import ru.sylavan.app.util.AiSearchToggleLog
import java.util.concurrent.CancellationException

class LaunchVarioqubCoroutine(
    private val initializer: VarioqubInitializer,
    private val completion: CompletableDeferred<Unit>,
) {
    operator fun invoke() {
        try {
            AiSearchToggleLog.write("VARIOQUB_INIT_START", "splash=${initializer.startNanos}")
            initializer.contextInteractor.initVarioqub {
                AiSearchToggleLog.write(
                    "VARIOQUB_ACTIVATED",
                    "splash=${initializer.startNanos} elapsed_ms=${AiSearchToggleLog.elapsedMs(initializer.startNanos)}",
                )
                completion.complete(Unit)
            }
        } catch (error: CancellationException) {
            // Cancel the deferred before rethrowing, so anything awaiting it ends with the
            // cancellation instead of waiting forever.
            completion.cancel(error)
            throw error
        } catch (error: Exception) {
            completion.completeExceptionally(error)
            AiSearchToggleLog.write(
                "VARIOQUB_INIT_ERROR",
                "splash=${initializer.startNanos} error=${error::class.java.simpleName}",
            )
        }
    }
}
