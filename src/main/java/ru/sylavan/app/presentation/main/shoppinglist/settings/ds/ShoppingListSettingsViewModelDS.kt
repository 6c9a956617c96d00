/*
 * Runs the sheet's sharing work through the flow view model as loading-and-error jobs. Both share
 * methods store their job in the one loadJob field, so a running invitation share also blocks a
 * text share, and the reverse.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.ds

import kotlinx.coroutines.Job
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel

class ShoppingListSettingsViewModelDS(private val flowViewModel: ShoppingListsFlowViewModel) : BaseComposeViewModelDS() {
    private var loadJob: Job? = null

    override fun onRefreshClick() {
    }

    override fun isFullscreenError(): () -> Boolean = { false }

    fun shareInvitationLink(shoppingListId: String) {
        // Ignore the request while a previous job is still running
        if (loadJob?.isCompleted == false) return
        loadJob = launchLoadingErrorJob {
            flowViewModel.shareInvitationLinkAsync(shoppingListId)
            navigateTo(CommonNavigation.Back)
        }
    }

    fun shareListAsText(shoppingList: ShoppingList) {
        if (loadJob?.isCompleted == false) return
        loadJob = launchLoadingErrorJob {
            val shoppingListAsText = flowViewModel.shareListAsTextAsync(shoppingList)
            // The sheet navigates back only when text was produced. The result, even null, is then
            // always passed to updateShoppingListAsText.
            if (shoppingListAsText != null) navigateTo(CommonNavigation.Back)
            flowViewModel.updateShoppingListAsText(shoppingListAsText)
        }
    }
}
