/*
 * Handles the onboarding's final step. It records the shoppingListOnboradingShown flag and then
 * calls navigateToPeldaLia from the shopping list screen.
 */
package ru.sylavan.app.presentation.main.shoppinglist.onboarding

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.navigation.AppNavigator

class ShoppingListOnboardingBottomSheetViewModel(
    private val appNavigator: AppNavigator,
    private val appViewModel: AppActivityViewModel,
    private val configInteractor: ConfigInteractor
) : BaseViewModel() {

    /**
     * The receiving method comes from the cached context snapshot. It falls back to HYPERMARKET
     * when there is no snapshot or no selected method. The flag is set before navigating.
     */
    fun navToPeldaLia() {
        configInteractor.shoppingListOnboradingShown = true
        appNavigator.navigateToPeldaLia(
            EcomScreen.SHOPPING_LIST_MAIN,
            appViewModel.contextRepository.getCachedContextSnapshot()?.getSelectedReceivingMethod() ?: SelectedReceivingMethod.HYPERMARKET,
            null,
            false
        )
    }
}
