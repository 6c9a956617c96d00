/*
 * Backs the onboarding screen: forwards exceptions to CrashReporter, sends three analytics events,
 * each carrying the screen's screenName, and ends onboarding by committing it in config before
 * navigating on.
 */
package ru.sylavan.app.presentation.onboarding

import androidx.navigation.NavOptions
import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.util.CrashReporter

class OnboardingViewModel(
    private val appNavigator: AppNavigator,
    private val configInteractor: ConfigInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
) : BaseViewModel() {

    fun logException(exception: Throwable) {
        CrashReporter.logException(exception)
    }

    fun navigateToReceivingMethodSelection() {
        // Runs on both the close path and the done path, so either way out commits onboarding
        // first.
        configInteractor.commitOnboarding()
        // Popping up to the onboarding destination inclusively removes it from the back stack, so
        // Back from receiving-method selection does not return here.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.onboarding, true).build()
        appNavigator.navigateToReceivingMethodSelection(navOptions = navOptions)
    }

    fun trackCloseOnboarding(screen: EcomScreen) {
        analyticsInteractor.track("Onboarding_Close", mapOf("screen" to screen.screenName))
    }

    fun trackScreenViewEvent(screen: EcomScreen) {
        analyticsInteractor.track("screen_view", mapOf("screen" to screen.screenName))
    }

    fun trackFinishOnboarding(screen: EcomScreen) {
        analyticsInteractor.track("Onboarding_Finish", mapOf("screen" to screen.screenName))
    }

}
