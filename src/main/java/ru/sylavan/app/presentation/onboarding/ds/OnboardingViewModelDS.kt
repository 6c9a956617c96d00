/*
 * Backs the onboarding screen by reporting finish, close and story-shown analytics events, each
 * tagged with the screen name. It also moves the user on to receiving-method selection. Before
 * navigating it marks onboarding as committed in config, and it pops the onboarding destination
 * off the back stack, so going back does not return to it.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.navigation.NavOptions
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.presentation.navigation.AppNavigator

class OnboardingViewModelDS(
    private val appNavigator: AppNavigator,
    private val configInteractor: ConfigInteractor,
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {

    /**
     * Refresh does nothing on this screen.
     */
    override fun onRefreshClick() {

    }

    /**
     * Returns a lambda that yields true on every call, so errors are always shown fullscreen.
     */
    override fun isFullscreenError(): () -> Boolean {
        return { true }
    }

    fun trackFinishOnboarding(screen: EcomScreen) {
        val props = mapOf("screen" to screen.screenName)
        analyticsInteractor.track(
            eventName = "Onboarding_Finish",
            params = props
        )
    }

    fun trackStoryShown(screen: EcomScreen) {
        // Story views go out as generic screen_view events.
        analyticsInteractor.track("screen_view", mapOf("screen" to screen.screenName))
    }

    fun trackCloseOnboarding(screen: EcomScreen) {
        val props = mapOf("screen" to screen.screenName)
        analyticsInteractor.track(
            eventName = "Onboarding_Close",
            params = props
        )
    }

    fun navigateToReceivingMethodSelection() {
        // Committed before navigating.
        configInteractor.commitOnboarding()
        appNavigator.navigateToReceivingMethodSelection(
            navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.onboarding, inclusive = true)
                .build()
        )
    }
}
