/*
 * Suspending function object that asks the view model's cart helper for the shopping lists and
 * posts them, as an immutable list, to the view model's live data.
 */
package app.shoppinglist.compose

import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds.ShoppingListsViewModelDS

class LoadListsContinuation(
    private val viewModel: ShoppingListsViewModelDS
) : suspend () -> Unit {

    override suspend fun invoke() {
        val liveData = viewModel.shoppingListsLiveData
        val helper = viewModel.cartManageHelper
        liveData.postValue(helper.fetchShoppingLists().toImmutableList())
    }

}
