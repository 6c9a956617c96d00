package app.auth.quickregistration

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.sylavan.app.presentation.auth.solmetec.qiuck.QuickRegistrationViewModelDS

internal class SendPushTokenCoroutine(
    private val viewModel: QuickRegistrationViewModelDS,
    private val force: Boolean,
) {
    suspend operator fun invoke() {
        // coroutineScope suspends until the launched job finishes, so invoke returns only after
        // the token send has completed.
        coroutineScope {
            // The job is stored on the view model so it can be inspected or cancelled from
            // elsewhere.
            viewModel.currentJob = launch {
                viewModel.pushTokenInteractor.sendPushToken(force)
            }
        }
    }
}
