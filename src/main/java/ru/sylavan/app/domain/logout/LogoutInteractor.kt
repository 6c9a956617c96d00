/*
 * Signs a user out by undoing push registration, the server session and locally stored account
 * data. Both logout variants run on the IO dispatcher and follow the same order: a best-effort
 * server-side push-token deletion, then two child coroutines (message notifications plus messaging
 * instance, and the cart) running alongside the rest, then clearLocalData and cancelling shown
 * notifications. Only logout calls api.logout before the local wipe. Because the children are
 * launched inside withContext, each call returns only after they finish.
 */
package ru.sylavan.app.domain.logout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.push4.MessagingService
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.card.CardsInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.model.User
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.shoppinglist.CartInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.CartManageHelper

class LogoutInteractor(
    private val authTokenInteractor: AuthTokenInteractor,
    private val userInteractor: UserInteractor,
    private val balanceInteractor: BalanceInteractor,
    private val api: Api,

    private val pushTokenInteractor: PushTokenInteractor,
    private val cartManageHelper: CartManageHelper,

    private val cardsInteractor: CardsInteractor,

    private val pushMessagingCenter: MessagingService,

    private val cartInteractor: CartInteractor,
    private val messagesInteractor: MessagesInteractor
) {
    suspend fun clearLocalData() {
        authTokenInteractor.clearAuthToken()
        authTokenInteractor.clearUserUuid()

        // Read before clearUser wipes it, so its favoriteStoreId can seed the new empty user; with
        // no local user, none is recreated.
        val localUser = userInteractor.getLocalUser()
        userInteractor.clearUser()
        // Keep only the favorite store of the previous user
        localUser?.let {
            userInteractor.createLocalUser(
                User(
                    favoriteStoreId = (localUser.favoriteStoreId)
                )
            )
        }

        balanceInteractor.clearBalance()

        cardsInteractor.removeLocalCards()

        cartManageHelper.deleteAllShoppingLists()
        userInteractor.setEmailDateTimer(null)
    }

    /**
     * The force flag is only passed on to api.logout; this class gives it no other meaning.
     */
    suspend fun logout(force: Boolean): Unit = withContext(Dispatchers.IO) {
        try {
            // The token is read here, before clearLocalData clears it later in this call.
            val authToken = authTokenInteractor.authToken
            pushTokenInteractor.deleteTokenFromServer(authToken)
        } catch (e: Exception) {
        }

        // Runs concurrently with api.logout and clearLocalData, so its order relative to them is
        // not fixed.
        launch {
            messagesInteractor.clearMsgNotifications()

            try {
                pushTokenInteractor.deleteMessagingServiceInstanceId()
            } catch (e: Exception) {
            }
        }

        launch {
            try {
                cartInteractor.clearCart(true)
            } catch (e: Exception) {
            }
        }

        // Not wrapped in try: a failure here propagates and skips clearLocalData and
        // cancelAllNotifications.
        api.logout(force)

        clearLocalData()

        pushMessagingCenter.cancelAllNotifications()
    }

    /** Deletes this app's Firebase installation (its push token with it). */
    fun clearFirebase() = pushTokenInteractor.deleteMessagingServiceInstanceId()

    /**
     * Same sequence as logout minus api.logout, so local data is cleared without any server
     * session call.
     */
    suspend fun notAuthorizedLogout(): Unit = withContext(Dispatchers.IO) {
        try {
            val authToken = authTokenInteractor.authToken
            pushTokenInteractor.deleteTokenFromServer(authToken)
        } catch (e: Exception) {
        }

        launch {
            messagesInteractor.clearMsgNotifications()

            try {
                pushTokenInteractor.deleteMessagingServiceInstanceId()
            } catch (e: Exception) {
            }
        }

        launch {
            try {
                cartInteractor.clearCart(true)
            } catch (e: Exception) {
            }
        }

        clearLocalData()

        pushMessagingCenter.cancelAllNotifications()
    }
}
