/*
 * Registers, deletes and reports the status of this device's push token on the server through Api.
 * The token and platform are read from MessagingService again on each call. Only sendPushToken
 * checks login and applies a timeout; the other calls go straight to the service and server.
 */
package ru.sylavan.app.domain

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import app.push4.MessagingService
import push.PushStatus
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.repository.Api

class PushTokenInteractor(
    private val authTokenInteractor: AuthTokenInteractor,
    private val api: Api,
    private val messagingCenter: MessagingService
) {

    // Only logged-in users register their token; the whole attempt is limited to five seconds.
    suspend fun sendPushToken(isUpdate: Boolean) {
        if (!authTokenInteractor.isUserLoggedIn) return

        coroutineScope {
            // On timeout the block is cancelled and its null result is discarded, so a slow token
            // fetch or send is dropped without telling the caller; other exceptions still
            // propagate.
            withTimeoutOrNull(5000L) {
                val token = messagingCenter.getToken()
                sendPushTokenToServer(isUpdate, token)
            }
        }
    }

    /**
     * Being internal, this path skips both the login check and the timeout, so module callers
     * reach the server directly.
     */
    internal suspend fun sendPushTokenToServer(isUpdate: Boolean, token: String) {
        api.sendPushToken(token, isUpdate, messagingCenter.getPlatform())
        println("PushTokenInteractor PushTokenInteractor sendPushTokenToServer")
    }

    suspend fun deleteTokenFromServer(userId: String?) {
        coroutineScope {
            // userId is forwarded as given, including null.
            api.deletePushToken(
                messagingCenter.getToken(), userId, messagingCenter.getPlatform()
            )
            println("PushTokenInteractor PushTokenInteractor deleteTokenFromServer")
        }
    }

    /**
     * Each call fetches the current token and platform again, so a status mark reflects
     * whatever token is current at that moment.
     */
    suspend fun markPushStatus(
        notificationId: String?,
        type: PushStatus?,
        outboundId: String?,
        sender: String?
    ): Boolean =
        api.markPushStatus(
            notificationId,
            messagingCenter.getToken(),
            type,
            outboundId,
            sender,
            messagingCenter.getPlatform()
        )

    fun deleteMessagingServiceInstanceId() {
        messagingCenter.deleteInstance()
    }

}
