package app.push2

import ru.sylavan.app.domain.PushTokenInteractor

/**
 * A suspended sendPushTokenToServer call of the interactor.
 */
class PushTokenSendContinuation(
    private val interactor: PushTokenInteractor,
) {
    suspend operator fun invoke(isUpdate: Boolean, token: String) {
        interactor.sendPushTokenToServer(isUpdate, token)
    }
}
