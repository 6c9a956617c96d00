/*
 * Backs the rename-list dialog, either renaming an existing shopping list or creating a default
 * one through CartManageHelper. The outcome is reported both to the shared
 * ShoppingListsFlowViewModel and through one-shot LiveData events. Both actions share loadingJob,
 * so only one request runs at a time. Each action calls its onFinish callback on the main thread
 * once the work completes.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel

class RenameListViewModelDS(
    private val cartManageHelper: CartManageHelper,
    private val flowViewModel: ShoppingListsFlowViewModel
) : BaseComposeViewModelDS() {

    /**
     * Shared by both actions, so a rename requested while a create is still running is dropped,
     * and vice versa.
     */
    private var loadingJob: Job? = null
    private val listRenamedMutable = MutableLiveData<Event<Boolean>>()
    val isListRenamedEvent: LiveData<Event<Boolean>> = listRenamedMutable
    private val defaultListCreatedMutable = MutableLiveData<Event<String>>()
    val defaultListCreatedEvent: LiveData<Event<String>> = defaultListCreatedMutable

    override fun isFullscreenError(): () -> Boolean = { false }
    override fun onRefreshClick() = Unit

    fun renameShoppingList(list: ShoppingList, name: String, onFinish: () -> Unit) {
        if (loadingJob?.isActive == true) return
        loadingJob = launchLoadingErrorJob {
            val renamed = cartManageHelper.renameShoppingList(list, name)
            // postValue can be called from any thread. The Boolean returned by the helper reaches
            // observers and the flow view model unchanged.
            listRenamedMutable.postValue(Event(renamed))
            flowViewModel.submitListRenaming(renamed)
            // onFinish runs only after the event and the flow update have been issued.
            withContext(Dispatchers.Main.immediate) { onFinish() }
        }
    }

    fun createShoppingList(name: String, onFinish: () -> Unit) {
        if (loadingJob?.isActive == true) return
        loadingJob = launchLoadingErrorJob {
            cartManageHelper.createDefaultList(name)
            flowViewModel.submitDefaultListCreating(name)
            defaultListCreatedMutable.postValue(Event(name))
            withContext(Dispatchers.Main.immediate) { onFinish() }
        }
    }
}
