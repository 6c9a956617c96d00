package app.auth.quickregistration

import ru.sylavan.app.presentation.auth.solmetec.qiuck.QuickRegistrationViewModelDS

internal class SendPushTokenCoroutine(
    private val viewModel: QuickRegistrationViewModelDS,
    private val force: Boolean,
) {
    suspend operator fun invoke() {
        // The view model launches the token send in its own loading job.
        viewModel.sendPushToken(force)
    }
}
