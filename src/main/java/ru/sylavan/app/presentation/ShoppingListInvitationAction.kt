/*
 * Action that hands an invitation code to the activity view model through postValue, which
 * delivers it asynchronously on the main thread, then opens the main flow on the shopping list
 * tab.
 */
package ru.sylavan.app.presentation

import ru.sylavan.app.presentation.main.Tabs
import ru.sylavan.app.presentation.navigation.DeepLinkNavigator

internal class ShoppingListInvitationAction(
    private val viewModel: AppActivityViewModel,
    private val invitationCode: String,
    private val navigator: DeepLinkNavigator
) : () -> Unit {

    override fun invoke() {
        viewModel.shoppingListInvitationLiveData.postValue(invitationCode)
        navigator.navigateToMainFlow(selectTab = Tabs.SHOPPING_LIST)
    }
}
