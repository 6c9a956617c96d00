/*
 * Keeps the email input state and checks it for the email step. emailWatcher holds local criteria
 * for input that is not empty and is an email. onNextClick sends the trimmed value to the email
 * interactor inside launchLoadingErrorJob and publishes the result as a one-shot event that the
 * fragment observes. Analytics events for entering an email and for mistakes are sent through the
 * analytics interactor.
 */
package ru.sylavan.app.presentation.auth.solmetec

import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.ValidateEmail
import ru.sylavan.app.domain.validation.EmailValidationInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.LocalInputWatcher
import ru.sylavan.app.util.SingleLiveEvent

class ProfileEmailFillingViewModel constructor(
        validationInteractor: ValidationInteractor,
        private val emailInteractor: EmailValidationInteractor,
        private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    /**
     * The criteria are added in this order, and the non-empty check carries its own message
     * resource.
     */
    val emailWatcher: LocalInputWatcher = LocalInputWatcher()
            .addCriteria(validationInteractor.createIsNotEmpty(R.string.empty_your_email_error))
            .addCriteria(validationInteractor.createIsEmail())
    val validationResult = SingleLiveEvent<ValidateEmail>()

    fun onNextClick() {
        launchLoadingErrorJob {
            // When the watcher has no value, nothing is posted or tracked; postValue can be called
            // from any thread.
            emailWatcher.value?.trim()?.let { value ->
                validationResult.postValue(emailInteractor.validateEmail(value))
                // Sent only after validateEmail returns and its result is posted; if that call
                // throws, the event is skipped.
                trackEnterEmailEvent()
            }
        }
    }

    private fun trackEnterEmailEvent() {
        analyticsInteractor.track("registration_enter_email", mapOf("screen" to EcomScreen.PROFILE_EMAIL_FILLING.screenName))
    }

    fun trackRegistrationMistakeEvent(mistakeMessage: String?) {
        // Null messages are dropped here, which the fragment relies on when it passes error
        // messages that may be null.
        if (mistakeMessage == null) return
        analyticsInteractor.track(
            "registration_mistakes",
            mapOf(
                "mistakes" to mistakeMessage,
                "screen" to EcomScreen.PROFILE_EMAIL_FILLING.screenName
            )
        )
    }
}
