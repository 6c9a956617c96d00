/*
 * Holds the chosen collection's recipe list and pages through it via PagingAdapter.
 * loadInitialPage and onRefreshClick request the initial page, which replaces the list.
 * loadNextPage appends the next page once a non-empty list exists. Both go through loadPage, which
 * feeds each response's pagination back into the adapter. clearData resets everything when the
 * view model is cleared.
 */
package ru.sylavan.app.presentation.recipes.ds.recipeslist

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel
import ru.sylavan.app.presentation.recipes.ds.collectionlist.PagingAdapter

/**
 * Loads the chosen collection's recipes page by page and exposes them as LiveData for the list screen.
 */
class RecipesListViewModelDS(
    private val flowViewModel: RecipesFlowViewModel,
    appActivityViewModel: AppActivityViewModel,
    hapticInteractor: HapticInteractor,
    private val recipesInteractor: RecipesInteractor,
    authTokenInteractor: AuthTokenInteractor,
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {
    val pagingAdapter = PagingAdapter()
    /**
     * Stays null until a page is set, which both isFullscreenError and the first lambda given to
     * launchLoadingErrorJob test.
     */
    internal val recipesLiveData: MutableLiveData<List<ShortRecipe>> = MutableLiveData()
    /**
     * In this class it is only ever set to false, after an appended page's job and in clearData.
     */
    val additionalLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Last page-load job; while it is unfinished, loadPage drops any new request instead of
     * queuing it.
     */
    private var collectionLoadingJob: Job? = null
    private fun loadPage(pageRequest: PaginationRequestModel, additional: Boolean) {
        // A previous page request is still running
        if (collectionLoadingJob?.isCompleted == false) {
            return
        }
        collectionLoadingJob = launchLoadingErrorJob(
            { recipesLiveData.value == null },
            {
                // The flag is reset only for appended pages, never for the initial one.
                if (additional) {
                    additionalLoadingLiveData.value = false
                }
            }
        ) {
            // The recipes of the collection chosen in the flow (an empty id when none is chosen).
            val result = recipesInteractor.getRecipesForCollection(
                flowViewModel.recipesCollection?.id?.toString() ?: "",
                pageRequest
            )
            launch {
                // Stores the response's pagination for later getNextPageRequest calls; a null
                // result or pagination leaves the adapter unchanged.
                result?.pagination?.let { pagingAdapter.updatePaginationData(it) }
                // The initial page replaces the list, e.g. after a refresh. Any later page is
                // appended to what is already shown.
                if (!additional) {
                    recipesLiveData.value = result?.recipes.orEmpty()
                } else {
                    // For example, 20 shown recipes plus a page of 10 gives 30; a null result
                    // appends nothing.
                    recipesLiveData.value = recipesLiveData.value.orEmpty() + result?.recipes.orEmpty()
                }
            }
        }
    }

    fun clearData() {
        // postValue lets this run off the main thread, but values apply later, so an immediate
        // read may still see old data.
        recipesLiveData.postValue(emptyList())
        additionalLoadingLiveData.postValue(false)
        pagingAdapter.resetPaging()
    }

    override fun isFullscreenError(): () -> Boolean {
        // Only while no list has been set; once any list exists, even an empty one, the error is
        // not fullscreen.
        return { getRecipesLiveData().value == null }
    }

    fun getRecipesLiveData(): MutableLiveData<List<ShortRecipe>> {
        return recipesLiveData
    }

    fun loadInitialPage() {
        loadPage(pagingAdapter.getInitialPagingRequest(), false)
    }

    fun loadNextPage() {
        // Nothing is requested before the first list arrives or while it is empty, and a null
        // request from the adapter means no further page.
        if (!recipesLiveData.value.isNullOrEmpty()) {
            val pageRequest = pagingAdapter.getNextPageRequest()
            if (pageRequest == null) {
                return
            }
            loadPage(pageRequest, true)
        }
    }

    override fun onRefreshClick() {
        loadInitialPage()
    }

    override fun onCleared() {
        super.onCleared()
        // Empties the list and resets paging as the view model is destroyed.
        clearData()
    }

    fun trackEvent(event: String) {
        // Sends the event with the recipes-selection screen name as its screen parameter.
        analyticsInteractor.track(
            event,
            mapOf("screen" to EcomScreen.RECIPES_SELECTION.screenName)
        )
    }
}
