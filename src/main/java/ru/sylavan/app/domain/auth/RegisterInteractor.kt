/*
 * Registers a user through the API, then saves the returned token and the phone that was used.
 */
package ru.sylavan.app.domain.auth

import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.ConfigRepository

class RegisterInteractor(
    private val api: Api,
    private val configRepository: ConfigRepository
) {

    suspend fun register(user: NewUser) {
        val authUserDt = api.register(user)
        // This runs only after register returns, so a failed registration saves nothing.
        configRepository.saveAuthToken(authUserDt.token)
        configRepository.saveLastLoggedInPhone(user.phone)
    }
}
