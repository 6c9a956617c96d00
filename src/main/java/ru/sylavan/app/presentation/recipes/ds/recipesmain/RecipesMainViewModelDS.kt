/*
 * Backs the recipes main screen with three LiveData sections: filters, collections and a paged
 * recipe list. getInitialPageData fills all three. Filter edits (updateFilterData, clearFilter)
 * build a new filter list and pass it to getRecipesFiltered with a first-page request, and
 * loadNextPage asks for the following page with the current filters. The paging adapter is the
 * shared paging state: each recipes response updates it, and every later page request is built
 * from it. Current state is read back from the LiveData values, so these calls only work on top of
 * data that a load has already posted.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.data.model.request.RecipesFilterRequest
import ru.sylavan.app.data.model.request.RecipesFilterRequestWithPaginationListing
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.IPullToRefreshViewModel
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel
import ru.sylavan.app.presentation.recipes.ds.collectionlist.PagingAdapter
import ru.sylavan.app.presentation.recipes.main.filters.model.RecipeFilterValueDomain
import ru.sylavan.app.presentation.recipes.model.RecipesWrapperFilterDomain

class RecipesMainViewModelDS internal constructor(
    val recipesInteractor: RecipesInteractor,
    hapticInteractor: HapticInteractor,
    userInteractor: UserInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    authTokenInteractor: AuthTokenInteractor,
    flowViewModel: RecipesFlowViewModel,
    appActivityViewModel: AppActivityViewModel
) : BaseComposeViewModelDS(), IPullToRefreshViewModel {

    /**
     * Takes the pagination from each recipes response through updatePaginationData. First-page and
     * next-page requests are built from it, and a null next-page request stops loadNextPage.
     */
    internal val recipesPagingAdapter = PagingAdapter()

    /**
     * Drives the indicator for appended pages. getRecipesFiltered sets it to false both on success
     * and in its exception block, so it cannot stay on after a failed page.
     */
    val additionalLoadingLiveData = MutableLiveData<Boolean>()
    override val pullToRefreshLoadingLiveData = MutableLiveData<Boolean>()
    val filtersLiveData = MutableLiveData<List<RecipesWrapperFilterDomain>>()
    val collectionsLiveData = MutableLiveData<List<RecipesCollection>>()
    val recipesLiveData = MutableLiveData<List<ShortRecipe>>()

    /**
     * Returns a lambda rather than a value, so the check runs against whatever the LiveData hold
     * when the caller invokes it. The screen counts as failed if any section is null or empty, for
     * example when filters and collections loaded but recipes came back as an empty list.
     */
    override fun isFullscreenError(): () -> Boolean {
        return {
            val filters = filtersLiveData.value
            val isFiltersOk = !filters.isNullOrEmpty()
            val collections = collectionsLiveData.value
            val isCollectionOk = !collections.isNullOrEmpty()
            val recipes = recipesLiveData.value
            val isRecipesOk = !recipes.isNullOrEmpty()

            !(isFiltersOk && isCollectionOk && isRecipesOk)
        }
    }

    override fun onCleared() {
        super.onCleared()
        clearData()
    }

    override fun onPullToRefresh() {
        // With any filter active, refreshing keeps the current filter and asks for the first
        // page again. Without a filter, every section is reloaded from scratch.
        if (filtersLiveData.value?.any { it.isChecked } == true) {
            val requestPagination = recipesPagingAdapter.getInitialPagingRequest()
            getRecipesFiltered(
                filters = filtersLiveData.value,
                requestPagination = requestPagination,
                isFromNextPage = false,
                isFromPullToRefresh = true
            )
        } else {
            getInitialPageData(true)
        }
    }

    override fun onRefreshClick() {
        getInitialPageData()
    }

    /**
     * postValue delivers on the main thread later, so a read right after this call can still see
     * the old lists. The paging adapter, by contrast, is reset immediately.
     */
    fun clearData() {
        recipesLiveData.postValue(null)
        collectionsLiveData.postValue(null)
        filtersLiveData.postValue(null)
        recipesPagingAdapter.resetPaging()
    }

    /**
     * Unchecks every value of the matching filter and zeroes its count, leaving other filters as
     * they are. It then re-queries from the first page. An unknown id still triggers a reload with
     * the list unchanged, and a null filter list sends no filter and posts null back.
     */
    fun clearFilter(filterId: String) {
        val filters = filtersLiveData.value?.map {
            if (it.filter.id == filterId) {
                it.copy(
                    filter = it.filter.copy(
                        values = it.filter.values.map { t -> t.copy(isChecked = false) }
                    ),
                    isChecked = false, selectedCount = 0
                )
            } else {
                it
            }
        }
        getRecipesFiltered(filters, recipesPagingAdapter.getInitialPagingRequest(), false, false)
    }

    /**
     * A null or empty value list, or one with nothing checked, is treated as removing the filter.
     */
    fun updateFilterData(filterId: String, filterValues: List<RecipeFilterValueDomain>?) {
        if (filterValues.isNullOrEmpty()) {
            clearFilter(filterId)
            return
        }

        if (filterValues.none { it.isChecked }) {
            clearFilter(filterId)
            return
        }

        val filters = filtersLiveData.value?.map {
            if (it.filter.id == filterId) {
                // The edited filter is marked checked, and its count comes from the new values;
                // three values with two checked give selectedCount 2.
                it.copy(
                    filter = it.filter.copy(
                        values = filterValues
                    ),
                    isChecked = true,
                    selectedCount = filterValues.count { v -> v.isChecked }
                )
            } else {
                it
            }
        }
        // checked filters go first
        val sortedFilters = filters?.sortedByDescending { it.isChecked }
        // sortedByDescending is stable, so filters keep their relative order inside the checked
        // group and inside the unchecked group. The sorted list is what gets posted back.
        getRecipesFiltered(sortedFilters, recipesPagingAdapter.getInitialPagingRequest(), false, false)
    }

    fun getFilterById(filterId: String): RecipesWrapperFilterDomain? {
        return filtersLiveData.value?.find { it.filter.id == filterId }
    }

    /**
     * The loading flag goes to the pull-to-refresh indicator or to the general one, depending on
     * the caller. Each async is awaited right away, so filters, collections and recipes are
     * fetched one after another, and each section is posted as soon as it arrives.
     */
    fun getInitialPageData(isFromPullToRefresh: Boolean = false) {
        launchLoadingErrorJob(loadingBlock = { isLoading ->
            if (isFromPullToRefresh) {
                pullToRefreshLoadingLiveData.postValue(isLoading)
            } else {
                loading.postValue(isLoading)
            }
        }) { coroutineScope {
            val getFiltersJob = async { recipesInteractor.getRecipeFilters() }
            val filtersResult = getFiltersJob.await()
            filtersLiveData.postValue(filtersResult)

            val getCollectionsJob = async {
                recipesInteractor.getCollections(
                    PaginationRequestModel(null, 10)
                )
            }
            val collections = getCollectionsJob.await()
            collectionsLiveData.postValue(collections?.recipesCollections)

            // The first recipes page is requested with no filter strings, whatever filters the
            // user had checked.
            val getRecipesJob = async {
                recipesInteractor.getRecipes(
                    RecipesFilterRequestWithPaginationListing(
                        RecipesFilterRequest(
                            filter = listOf(),
                            recipeIds = listOf()
                        ),
                        pagination = recipesPagingAdapter.getInitialPagingRequest()
                    )
                )
            }

            val recipesDomain = getRecipesJob.await()
            val recipes = recipesDomain?.recipes

            // The stored pagination has perPage forced to 10, so later next-page requests use 10
            // whatever the server reported.
            recipesDomain?.pagination?.let { recipesPagingAdapter.updatePaginationData(it.copy(perPage = 10)) }
            recipesLiveData.postValue(recipes)
        } }
    }

    fun getRecipesFiltered(
        filters: List<RecipesWrapperFilterDomain>?,
        requestPagination: PaginationRequestModel,
        isFromNextPage: Boolean = false,
        isFromPullToRefresh: Boolean = false
    ) {
        launchLoadingErrorJob(
            exceptionBlock = {
                additionalLoadingLiveData.postValue(false)
                pullToRefreshLoadingLiveData.postValue(false)
                false
            },
            loadingBlock = { isLoading ->
                when {
                    isFromPullToRefresh -> pullToRefreshLoadingLiveData.postValue(isLoading)
                    isFromNextPage -> additionalLoadingLiveData.postValue(isLoading)
                    else -> loading.postValue(isLoading)
                }

            }) { coroutineScope {
            // Each checked filter becomes one string of its id, a colon and its checked value ids
            // joined by commas. For example, filter diet with checked v1 and v3 gives
            // "diet:v1,v3". A checked filter with no checked values gives "diet:".
            val foundFilters = filters?.filter { it.isChecked }

            val filterValueIds = mutableListOf<String>()
            foundFilters?.forEach { checkedFilter ->
                val filterId = checkedFilter.filter.id
                val listFilterValueIds = checkedFilter.filter.values.filter { it.isChecked }.joinToString(",") { it.id }
                val concatId = "$filterId:$listFilterValueIds"
                filterValueIds.add(concatId)
            }

            val getRecipesJob = async {
                recipesInteractor.getRecipes(
                    RecipesFilterRequestWithPaginationListing(
                        RecipesFilterRequest(
                            filter = filterValueIds,
                            recipeIds = listOf()
                        ),
                        pagination = requestPagination
                    )
                )
            }

            val recipesDomain = getRecipesJob.await()
            val recipes = recipesDomain?.recipes
            // Paging is updated before the list is merged, so the next loadNextPage continues from
            // this response.
            recipesDomain?.pagination?.let { recipesPagingAdapter.updatePaginationData(it) }
            var recipesOld: List<ShortRecipe> = listOf()
            // A fresh query first clears the list and then posts only the new page. A next-page
            // load starts from the current list instead.
            if (isFromNextPage.not()) {
                recipesLiveData.postValue(null)
            } else {
                recipesOld = recipesLiveData.value ?: listOf()
            }
            // distinctBy keeps the first item per id, so repeats across pages are dropped and the
            // earlier copy wins. For example, old ids 1,2 plus new ids 2,3 give 1,2,3.
            recipesOld.plus(recipes.orEmpty()).distinctBy { it.id }.also {
                recipesLiveData.postValue(it)
            }

            // Filters are posted only after the recipes request succeeded. A failed request
            // therefore leaves the previous filter state on screen.
            filtersLiveData.postValue(filters)
            additionalLoadingLiveData.postValue(false)
        } }
    }

    fun trackEvent(event: String) {
        // Every generic event carries the recipes-main screen name as its screen property.
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.RECIPES_MAIN.screenName))
    }

    fun trackFilterOpen() {
        analyticsInteractor.track("Recipes_Filter_Open")
    }

    fun trackFavoriteRecipesClick() {
        analyticsInteractor.track("Recipes_Favorites_Open")
    }

    fun trackShowAllCollectionsClick() {
        analyticsInteractor.track("Recipes_Collections_Open")
    }

    fun trackShowAllRecipesFromCollectionClick(id: Int, name: String) {
        // The collection is reported as id and name joined by an underscore, so 5 and "Soups" give
        // "5_Soups".
        val properties = mapOf(
            "collection" to "${id}_${name}"
        )
        analyticsInteractor.track("Recipes_Collection_Open", properties)
    }

    fun trackLinkLookAll(itemListId: String, itemListName: String) {
        val properties = mapOf(
            "item_list_id" to itemListId,
            "item_list_name" to itemListName,
            "screen" to EcomScreen.RECIPES_MAIN.screenName
        )
        analyticsInteractor.track("link_look_all", properties)
    }

    /**
     * Paging is only attempted once some recipes are shown, and it keeps the filters currently in
     * filtersLiveData.
     */
    fun loadNextPage() {
        val recipes = recipesLiveData.value ?: listOf()
        if (recipes.isNotEmpty()) {
            val nextPageRequest =
                recipesPagingAdapter.getNextPageRequest()
            if (nextPageRequest != null) {
                getRecipesFiltered(
                    filtersLiveData.value,
                    nextPageRequest,
                    isFromNextPage = true
                )
            }
        }
    }
}
