/*
 * View model for the shopping list onboarding sheet. On request, it marks the onboarding as shown
 * in the config and opens the PeldaLia screen through the app navigator. Its errors are never
 * shown fullscreen, and refresh clicks are ignored.
 */
package ru.sylavan.app.presentation.main.shoppinglist.onboarding.ds

import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.navigation.AppNavigator

class ShoppingListOnboardingBottomSheetViewModelDS(
    private val navigator: AppNavigator,
    private val contextRepository: CachedContextRepository,
    private val configInteractor: ConfigInteractor
) : BaseComposeViewModelDS() {
    /**
     * Returns a lambda rather than a plain value, and that lambda always yields false.
     */
    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() {}

    fun navToPeldaLia() {
        // Flag is set before navigating, so the onboarding counts as seen whether or not the
        // navigation succeeds.
        configInteractor.shoppingListOnboradingShown = true
        // The receiving method comes from the cached context snapshot. HYPERMARKET is used when
        // there is no snapshot or the snapshot returns null.
        navigator.navigateToPeldaLia(
            EcomScreen.SHOPPING_LIST_MAIN,
            selectedReceivingMethod = contextRepository.getCachedContextSnapshot()?.getSelectedReceivingMethod()
                ?: SelectedReceivingMethod.HYPERMARKET,
            navigateToMain = false
        )
    }
}
