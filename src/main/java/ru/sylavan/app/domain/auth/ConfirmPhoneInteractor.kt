/*
 * Finishes phone login by storing an id token, refreshing the user uuid, and classifying the
 * account from the token's claims; confirmProfilePhone only calls the API.
 */
package ru.sylavan.app.domain.auth

import android.util.Base64

import org.json.JSONObject

import ru.sylavan.app.domain.model.ConfirmationSuccessEvent
import ru.sylavan.app.domain.model.IdTokenResponse
import ru.sylavan.app.domain.model.PhoneConfirmationInfoJsonAdapter
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.extension.java.util.getOnlyDigits

import com.squareup.moshi.Moshi

class ConfirmPhoneInteractor(
    private val api: Api,
    private val configRepository: ConfigRepository,
    private val authTokenInteractor: AuthTokenInteractor
) {

    suspend fun confirmPhone(
        phoneNumber: String,
        code: String,
        tmpToken: String
    ): ConfirmationSuccessEvent {
        // The API gets only the digits, while the phone is saved as given and only after the call
        // returns without throwing.
        val response = api.confirmPhone(phoneNumber.getOnlyDigits(), code, tmpToken)
        configRepository.saveLastLoggedInPhone(phoneNumber)

        return handleResponse(response)
    }

    suspend fun saveIdToken(idToken: String): ConfirmationSuccessEvent {
        // Wraps an externally obtained token so it goes through the same save and classify path.
        val response = IdTokenResponse(idToken)

        return handleResponse(response)
    }

    private suspend fun handleResponse(response: IdTokenResponse): ConfirmationSuccessEvent {
        // Saved first because refreshUserUuidFromToken reads the token back from config.
        configRepository.saveAuthToken(response.token)
        authTokenInteractor.refreshUserUuidFromToken()

        // the claims are the second dot-separated part of the token
        val idToken = response.token.split(".")[1]
        val profileInfo = String(Base64.decode(idToken, Base64.URL_SAFE))
        // The claims pass through JSONObject and back to a string before Moshi parses them, so
        // invalid JSON fails here.
        val profile = JSONObject(profileInfo)
        val profileInfoAdapter = PhoneConfirmationInfoJsonAdapter(Moshi.Builder().build())
            .fromJson(profile.toString())

        // Registered with data filled gives PROFILE_COMPLETE and marks the user registered;
        // registered alone gives PROFILE_INCOMPLETE; anything else, including a null parse, gives
        // NEED_TO_REGISTER with the claims' phone if any.
        return if (profileInfoAdapter != null && profileInfoAdapter.isRegistered && profileInfoAdapter.isCustomerDataFilled) {
            authTokenInteractor.setIsRegistered()
            ConfirmationSuccessEvent(
                type = ConfirmationSuccessEvent.Type.PROFILE_COMPLETE
            )
        } else if (profileInfoAdapter != null && profileInfoAdapter.isRegistered) {
            ConfirmationSuccessEvent(
                ConfirmationSuccessEvent.Type.PROFILE_INCOMPLETE
            )
        } else {
            ConfirmationSuccessEvent(
                type = ConfirmationSuccessEvent.Type.NEED_TO_REGISTER,
                phoneNumber = profileInfoAdapter?.phoneNumber
            )
        }
    }

    suspend fun confirmProfilePhone(code: String): ConfirmationSuccessEvent {
        // The response is ignored: the result is always PROFILE_INCOMPLETE and the stored token is
        // untouched.
        api.confirmProfilePhone(code)

        return ConfirmationSuccessEvent(
            type = ConfirmationSuccessEvent.Type.PROFILE_INCOMPLETE
        )
    }
}
