/*
 * Deletes one shopping list through the flow view model and then navigates back, skipping new
 * requests while a deletion job is still running.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds

import kotlinx.coroutines.Job
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel

class DeleteListViewModelDS(
    private val flowViewModel: ShoppingListsFlowViewModel,
    private val shoppingList: ShoppingList
) : BaseComposeViewModelDS() {

    /**
     * Holds the last launched deletion so that calls overlapping it can be skipped.
     */
    private var loadingJob: Job? = null

    fun deleteShoppingList() {
        // Ignore repeated requests while a deletion is still running
        if (loadingJob?.isCompleted == false) return

        loadingJob = launchLoadingErrorJob {
            flowViewModel.deleteShoppingList(shoppingList)
            // This line is reached only if deleteShoppingList returns without throwing, so
            // navigation waits for the deletion to finish.
            navigateTo(CommonNavigation.Back)
        }
    }

    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() {}
}
