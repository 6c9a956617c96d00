/*
 * Loads the shopping lists into shoppingListsLiveData as soon as the view model is created. It
 * also copies a product from the default list into a chosen list and posts the outcome to
 * copyListSuccess. Both coroutines are stored in the one loadingJob field, so only one of them
 * runs at a time. The track methods send fixed analytics event names, with trackEvent also adding
 * the screen name.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.shoppinglist.ShoppingListInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class ShoppingListsViewModel(
    private val shoppingListInteractor: ShoppingListInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {
    /**
     * Shared by loadLists and copyProductToAnotherList; a call made while this job is still
     * running is dropped silently, not queued.
     */
    private var loadingJob: Job? = null
    val shoppingListsLiveData = MutableLiveData<List<ShoppingList>>()
    /**
     * Carries the target list name paired with the Boolean returned by addProductToList.
     */
    val copyListSuccess = MutableLiveData<Pair<String, Boolean>>()

    init {
        // Starts loading on creation, so observers get data without having to call loadLists
        // first.
        loadLists()
    }

    fun copyProductToAnotherList(shoppingList: ShoppingList, productId: String) {
        // a still running job blocks a new one
        if (loadingJob?.isCompleted == false) return
        loadingJob = launchLoadingErrorJob {
            // If the product is missing from the default list, or has no shortProduct, the job
            // ends and nothing is posted to copyListSuccess.
            val shortProduct = shoppingListInteractor.getProductByIdInDefaultShoppingList(productId)?.shortProduct
                ?: return@launchLoadingErrorJob
            copyListSuccess.postValue(
                shoppingList.name to shoppingListInteractor.addProductToList(
                    shortProduct,
                    1.0,
                    false,
                    shoppingList, shoppingList.name
                )
            )
        }
    }

    fun loadLists() {
        if (loadingJob?.isCompleted == false) return
        loadingJob = launchLoadingErrorJob {
            // Each successful fetch replaces the whole list value; postValue can be called from
            // any thread.
            shoppingListsLiveData.postValue(shoppingListInteractor.fetchShoppingLists())
        }
    }

    fun trackCreateList() {
        analyticsInteractor.track("ListOfLists_List_Create")
    }

    fun trackDeleteList() {
        analyticsInteractor.track("ListOfLists_List_Delete")
    }

    fun trackEvent(event: String) {
        // Unlike the fixed track methods, this attaches the main shopping-list screen name as the
        // "screen" parameter.
        val screenName = EcomScreen.SHOPPING_LIST_MAIN.screenName
        analyticsInteractor.track(event, mapOf("screen" to screenName))
    }

    fun trackSendList() {
        analyticsInteractor.track("ListOfLists_List_Send")
    }
}
