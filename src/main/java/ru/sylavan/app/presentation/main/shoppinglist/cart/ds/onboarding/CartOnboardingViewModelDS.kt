/*
 * Decides whether the cart's swipe-to-delete onboarding may appear, combining an in-memory flag
 * with a counter persisted through ConfigRepository; the base view model's error and refresh hooks
 * do nothing.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds.onboarding

import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.repository.ConfigRepository

class CartOnboardingViewModelDS(
    var configRepository: ConfigRepository
) : BaseComposeViewModelDS() {

    // Shown at most once per view model, and only while the stored counter is below 2
    private var cardSwipeOnboardingShown = false
    fun canShowSwipeToDeleteOnboarding(): Boolean {
        if (!cardSwipeOnboardingShown) {
            cardSwipeOnboardingShown = true
            // The stored counter is raised on every first call, even past 2: stored 1 writes 2 and
            // returns true, while stored 2 writes 3 and returns false.
            val counter = configRepository.getCardSwipeToDeleteOnboardingCounter()
            configRepository.setCardSwipeToDeleteOnboardingCounter(counter + 1)
            return counter < 2
        }
        return false
    }

    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() {}

    companion object
}
