/*
 * Sends the registration_go_shopping analytics event, tagged with the successful-registration
 * screen name, through the injected interactor each time trackSuccessfulRegistrationEvent is
 * called.
 */
package ru.sylavan.app.presentation.auth.solmetec

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class ProfileRegistrationSuccessfulViewModel(
	private val analyticsInteractor: AnalyticsInteractor,
) : BaseViewModel() {

	fun trackSuccessfulRegistrationEvent() {
		analyticsInteractor.track(
				"registration_go_shopping",
				mapOf("screen" to EcomScreen.PROFILE_REGISTRATION_SUCCESSFUL.screenName)
		)
	}
}
