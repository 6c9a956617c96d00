/*
 * Manages the stored auth token and the user identity read from its claims, which are URL-safe
 * Base64 JSON holding the uuid and the customer-data flag. A new user id is pushed to the crash
 * reporter, the database and the cached app context together. refreshUserUuidFromToken reads the
 * token from config, so it must run after saveAuthToken.
 */
package ru.sylavan.app.domain.auth

import android.util.Base64

import java.io.IOException

import ru.sylavan.app.data.datasource.inmemory.MessagesInMemory
import ru.sylavan.app.domain.model.PhoneConfirmationInfoJsonAdapter
import ru.sylavan.app.domain.model.UUIDJsonAdapter
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.repository.DatabaseRepository
import ru.sylavan.app.util.CrashReporter

import com.squareup.moshi.Moshi

class AuthTokenInteractor(
    private val configRepository: ConfigRepository,
    private val inMemory: MessagesInMemory,
    private val dbRepository: DatabaseRepository,
    private val contextRepository: CachedContextRepository,
) {
    /**
     * Logged in means only that a non-empty token is stored; the token is not parsed or checked.
     */
    val isUserLoggedIn: Boolean
        get() = configRepository.getAuthToken().isNotEmpty()

    val authToken: String
        get() = configRepository.getAuthToken()

    /**
     * Clears the user id in the crash reporter, the database and the context cache but leaves the
     * auth token; clearAuthToken is separate.
     */
    suspend fun clearUserUuid() {
        CrashReporter.setUserId(null)
        dbRepository.clearUserUuid()
        contextRepository.clear()
    }

    fun clearAuthToken() {
        configRepository.clearAuthToken()
    }

    fun saveAuthToken(token: String) {
        configRepository.saveAuthToken(token)
    }

    /**
     * Besides the registered flag, turns on the notification counter animation in the in-memory
     * store.
     */
    fun setIsRegistered() {
        configRepository.setIsRegistered(true)
        inMemory.setNotificationCounterAnimation(true)
    }

    val isRegistered: Boolean
        get() = configRepository.getIsRegistered()

    val isUserChanged: Boolean
        get() = configRepository.getIsUserChanged()

    fun setIsUserChanged(isUserChanged: Boolean) {
        configRepository.setIsUserChanged(isUserChanged)
    }

    fun setXAppId(xAppId: String) {
        CrashReporter.setXAppId(xAppId)
        configRepository.setXAppId(xAppId)
    }

    /**
     * Throws IllegalArgumentException when the adapter returns null or the parsed claims carry no
     * uuid.
     */
    fun getUUID(): String {
        val token = configRepository.getAuthToken()

        // the claims are the second dot-separated part of the token
        val header = token.split(".")[1]
        val profileInfo = String(Base64.decode(header, Base64.URL_SAFE))

        val returnValue = UUIDJsonAdapter(Moshi.Builder().build())
            .fromJson(profileInfo)
            ?.uuid
            ?: throw IllegalArgumentException("could not parse uuid")

        return returnValue
    }

    fun getContextSnapshot(): AppContext? = contextRepository.getCachedContextSnapshot()

    suspend fun refreshUserUuidFromToken() {
        val actualUserUUID = getUUID()
        CrashReporter.setUserId(actualUserUUID)
        dbRepository.updateUserUuid(actualUserUUID)
        contextRepository.update {
            // it?.copy leaves a missing cached context missing; only an existing snapshot gets the
            // new uuid.
            it?.copy(
                userUuid = actualUserUUID
            )
        }
    }

    @Throws(IOException::class)
    fun isAllDataFilled(): Boolean {
        val token = configRepository.getAuthToken()
        // A token with no dot, including an empty one, counts as fully filled; claims that parse
        // to null give false.
        if (!token.contains('.')) return true

        val header = token.split(".")[1]
        val profileInfo = String(Base64.decode(header, Base64.URL_SAFE))

        return PhoneConfirmationInfoJsonAdapter(Moshi.Builder().build())
            .fromJson(profileInfo)?.isCustomerDataFilled
            ?: false
    }

    fun getXAppId(): String {
        val xAppId = configRepository.getXAppId()
        // Every read also re-sends the id to the crash reporter.
        CrashReporter.setXAppId(xAppId)

        return xAppId
    }
}
