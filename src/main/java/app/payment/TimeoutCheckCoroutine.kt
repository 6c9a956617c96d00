/*
 * Reloads the SDK config within a time limit and, on completion, dispatches a reloaded event
 * through the view model's event sink.
 */
package app.payment

import kotlinx.coroutines.withTimeoutOrNull
import app.pay.spay.ReloadTimeoutError

// Ждёт завершения не дольше 20 секунд, иначе бросает ошибку
suspend fun TimeoutCheckCoroutine(
    repository: SPaySdkConfigRepository,
    viewModel: PaymentViewModel
) {
    var result = withTimeoutOrNull(20000L) { ReloadSdkCoroutine(repository) }
    // withTimeoutOrNull returns null when time runs out, so that path skips the event and reaches
    // the throw below.
    if (result != null) {
        (viewModel.eventSink as EventDispatcher).dispatch(SdkReloadedEvent)
        return
    }
    throw ReloadTimeoutError
}
