/*
 * Calls the view model's pushTokenInteractor.sendPushToken with the sendEnabled flag fixed at
 * construction; run finishes once that call returns.
 */
package solmetec.review

import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewViewModelDS

class SendPushTokenCoroutine(
        private val viewModel: SolmeTecReviewViewModelDS,
        private val sendEnabled: Boolean
) {

    suspend fun run() {

        viewModel.pushTokenInteractor.sendPushToken(sendEnabled);
    }
}
