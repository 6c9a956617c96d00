/*
 * Backs a name-entry step by checking a first name and a last name through two input watchers. It
 * also clears the stored auth token on request and sends analytics events tagged with the
 * PROFILE_NAME_FILLING screen name. Both tracking methods build a string map that
 * analyticsInteractor.track receives along with the event name.
 */
package ru.sylavan.app.presentation.auth.solmetec

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.model.EventsBottomSheet
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.util.LocalInputWatcher

class SolmeTecViewModel(
    validationInteractor: ValidationInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
) : BaseViewModel() {

    /**
     * The first name must be non-empty, contain only Cyrillic characters and pass createIsName,
     * and each criterion carries its own error string resource.
     */
    val nameWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsNotEmpty(R.string.empty_name_error))
        .addCriteria(
            validationInteractor.createIsCyrillic(R.string.field_may_contain_only_cyrillic)
        ).addCriteria(validationInteractor.createIsName())

    /**
     * The last name has no separate non-empty criterion, and its empty-field message is passed to
     * createIsLastName instead.
     */
    val lastnameWatcher = LocalInputWatcher()
        .addCriteria(
            validationInteractor.createIsCyrillic(R.string.field_may_contain_only_cyrillic)
        ).addCriteria(validationInteractor.createIsLastName(R.string.empty_last_name_error))

    val fullscreenErrorEvent = MutableLiveData<ErrorEvent>()

    fun clearToken() = authTokenInteractor.clearAuthToken()

    // Every watcher is checked, so each one gets to validate its input
    fun isAllInputFieldsValid(): Boolean {
        var isValid = true
        listOf(nameWatcher, lastnameWatcher).forEach { if (!it.isValid()) isValid = false }
        return isValid
    }

    fun trackEvent(event: String, bottomSheet: EventsBottomSheet? = null) {
        val screen = EcomScreen.PROFILE_NAME_FILLING.screenName
        // The map is mutable so the optional bottomsheet entry can be added, and when bottomSheet
        // is null only the screen key is sent.
        val paramsMap: MutableMap<String, String> = mutableMapOf("screen" to screen)
        bottomSheet?.let { paramsMap["bottomsheet"] = it.value }
        analyticsInteractor.track(event, paramsMap)
    }

    /**
     * This always reports under the fixed event name registration_mistakes, passing the mistake
     * text together with the screen.
     */
    fun trackRegistrationMistakeEvent(mistakeMessage: String) {
        val screen = EcomScreen.PROFILE_NAME_FILLING.screenName
        val paramsMap: Map<String, String> = mapOf(
            "mistakes" to mistakeMessage,
            "screen" to screen
        )
        analyticsInteractor.track("registration_mistakes", paramsMap)
    }
}
