package ru.sylavan.app.presentation.receivingmethodselection

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.navigation.AppNavigator

internal class ReceivingMethodSelectionViewModel(
    private val appNavigator: AppNavigator,
) : BaseViewModel() {

    /**
     * Every receiving method goes to the same purchase-choice screen; only the passed method
     * differs. Passing navigateToMain = true tells the screen to go on to the main screen once a
     * method is chosen.
     */
    fun itemClicked(itemType: SelectedReceivingMethod) {
        appNavigator.navigateToPeldaLia(EcomScreen.CHOICE_PURCHASE, itemType, navigateToMain = true)
    }
}
