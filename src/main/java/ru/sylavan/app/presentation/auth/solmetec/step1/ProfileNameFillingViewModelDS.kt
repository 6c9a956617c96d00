/*
 * View model for the name-filling step: it clears the stored auth token on request, sends the
 * entered first and last names on as a navigation event to the email-filling step, and logs abort
 * and cancel button clicks. Refresh does nothing and the fullscreen-error check always reports
 * false.
 */
package ru.sylavan.app.presentation.auth.solmetec.step1

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.auth.enterphone.AuthNavigation

class ProfileNameFillingViewModelDS(
    validationInteractor: ValidationInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {
    override fun onRefreshClick() {
        //nothing
    }

    /**
     * Returns one shared singleton function rather than a new lambda on each call.
     */
    override fun isFullscreenError(): () -> Boolean {
        return FullscreenErrorDefault
    }

    private object FullscreenErrorDefault : Function0<Boolean> {
        override fun invoke(): Boolean = false
    }

    fun clearToken() {
        authTokenInteractor.clearAuthToken()
    }

    val fieldValidationErrorLiveData: LiveData<AppError.MessageError> = MutableLiveData()

    /**
     * The names go to navigateTo unchanged, wrapped in NavigateToProfileEmailFilling.
     */
    fun onNextClick(firstName: String, lastName: String) {
        navigateTo(
            AuthNavigation.NavigateToProfileEmailFilling(
                firstName,
                lastName
            )
        )
    }

    /**
     * Sends a "button_click" event with the screen name, a button id and a visible label;
     * trackCancel differs only in id and label.
     */
    fun trackAbort(screen: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "screen" to screen.screenName,
                "button_id" to "abort",
                "button_name" to "Прервать"
            ),
            screenId = screen
        )
    }

    fun trackCancel(screen: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "screen" to screen.screenName,
                "button_id" to "cancel",
                "button_name" to "Отмена"
            ),
            screenId = screen
        )
    }
}
