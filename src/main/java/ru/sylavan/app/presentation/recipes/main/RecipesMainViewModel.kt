/*
 * Runs the main recipes screen: it keeps the user's recipe filters, turns screen actions into
 * actions for a RecipesStateMachine store and exposes one-shot events for the view. The store
 * renders each state by posting it to renderStateEvent, and its side effects go to a
 * SideEffectObserver built with this view model and the store. Each filter edit first copies
 * appliedFilters into previousAppliedFilters, then restarts filtered loading, or restarts
 * unfiltered loading once no filters remain. Favorite changes are written into whichever data
 * state is current and rendered at once, and favorite ids are then fetched again.
 */
package ru.sylavan.app.presentation.recipes.main

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.RecipeFilter
import ru.sylavan.app.domain.model.RecipeFilterValue
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.domain.model.RecipesFromCollection
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.recipes.BaseRecipesListViewModel
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel
import ru.sylavan.app.presentation.recipes.main.adapter.RecipesStateMachine
import ru.sylavan.app.presentation.recipes.main.adapter.RecipesStateMachine.Action
import ru.sylavan.app.presentation.recipes.main.adapter.RecipesStateMachine.State
import ru.sylavan.app.presentation.recipes.model.ChangedRecipe
import ru.sylavan.app.presentation.recipes.model.RecipesData
import ru.sylavan.app.presentation.recipes.model.RecipesFilterItem
import ru.sylavan.app.util.SingleLiveEvent

/**
 * Depends on the base class acting as a coroutine scope, since async and launchLoadingErrorJob are
 * called here without a receiver.
 */
class RecipesMainViewModel(
    internal val recipesInteractor: RecipesInteractor,
    private val hapticInteractor: HapticInteractor,
    private val userInteractor: UserInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    authTokenInteractor: AuthTokenInteractor,
    flowViewModel: RecipesFlowViewModel,
    appActivityViewModel: AppActivityViewModel
) : BaseRecipesListViewModel(flowViewModel, appActivityViewModel, authTokenInteractor, recipesInteractor) {

    val fullscreenLoadingEvent = SingleLiveEvent<Boolean>()

    val emptyViewEvent = SingleLiveEvent<Boolean>()

    val fullscreenErrorEvent = SingleLiveEvent<ErrorEvent>()

    val renderStateEvent = SingleLiveEvent<State>()

    var currentInitialPageData: RecipesData? = null

    /**
     * Holds at most one entry per filter id, because applyFilter removes any entry with the same
     * id before adding one.
     */
    val appliedFilters = mutableListOf<RecipeFilter>()

    /**
     * Holds the filters that applied before the latest edit; onApplyFilters uses it to tell
     * whether clearing the last filter needs an unfiltered restart.
     */
    var previousAppliedFilters = mutableListOf<RecipeFilter>()

    val applyFiltersEvent = SingleLiveEvent<Unit>()

    val allFilters = mutableListOf<RecipeFilter>()

    var restartPending = false

    var isRestartFromUser = true

    /**
     * Keeps only the latest favorites reload, so each recipe change cancels the one started before
     * it.
     */
    private var loadJob: Job? = null

    /**
     * Returns true after reporting the failure to the store as a page error. The lambda reads
     * store only when it runs, so it can be declared before store.
     */
    internal val errorHandler: (Throwable) -> Boolean = { exception ->
        store.proceed(Action.PageError(exception))
        true
    }

    /**
     * Every state the store renders is posted to renderStateEvent, so observers of the view see
     * each state change.
     */
    private val store = RecipesStateMachine.Store().apply {
        renderer = { renderStateEvent.postValue(it) }
        sideEffects.observeForever(SideEffectObserver(this@RecipesMainViewModel, this))
    }

    /**
     * Starts the favorite-id fetch and returns the Deferred without waiting for it; callers must
     * await it.
     */
    internal suspend fun getFavoriteIdsAndCountAsync() = async { recipesInteractor.getFavoriteRecipesIds() }

    // Starts loading every collection at once, then waits for the results in the original order
    internal suspend fun getRecipesByCollection(collections: List<RecipesCollection>): List<RecipesFromCollection> {
        val requests = ArrayList<Deferred<RecipesFromCollection>>()
        val result = ArrayList<RecipesFromCollection>()
        for (collection in collections) {
            requests.add(async { recipesInteractor.getRecipesFromCollection(collection) })
        }
        // Awaiting in request order keeps each result at the same index as its collection. A
        // failure in any request is thrown from its await.
        for (request in requests) {
            result.add(request.await())
        }
        return result
    }

    /**
     * Answers true only for a regular user who has at least one favorite recipe.
     */
    internal suspend fun needToInitProfile(): Boolean {
        if (!isRegularUser) {
            return false
        }
        return recipesInteractor.getFavoriteRecipesIds().isNotEmpty()
    }

    fun trackLinkLookAll(itemListId: String, itemListName: String) {
        analyticsInteractor.track(
            "link_look_all", mapOf(
                "item_list_id" to itemListId,
                "item_list_name" to itemListName,
                "screen" to EcomScreen.RECIPES_MAIN.screenName
            )
        )
    }

    fun loadNextPage() {
        store.proceed(Action.LoadMore)
    }

    /**
     * Example: if the previous filters held one entry and the user removed it, appliedFilters is
     * empty and previousAppliedFilters is not, so the screen returns to unfiltered data. If both
     * are empty, nothing happens.
     */
    fun onApplyFilters() {
        if (appliedFilters.isNotEmpty()) {
            restartPending = false
            store.proceed(Action.RestartFiltered)
        } else if (previousAppliedFilters.isNotEmpty()) {
            previousAppliedFilters.clear()
            restart()
        }
    }

    fun onBackPressed(): Boolean {
        // Back is consumed only in the filtered states: filters are dropped and the screen
        // restarts unfiltered. In any other state it returns false, so the caller handles back.
        val shouldRestart = when (store.state) {
            State.FilteredEmpty,
            is State.FilteredData,
            is State.FilteredFullData,
            is State.FilteredNewPageProgress,
            State.FilteredProgress,
            is State.FilteredRefresh -> {
                appliedFilters.clear()
                previousAppliedFilters.clear()
                restart()
                true
            }
            else -> false
        }
        return shouldRestart
    }

    fun onFilterClear(filterItem: RecipesFilterItem) {
        analyticsInteractor.track("Recipes_Filter_Cancel")
        // The snapshot is taken before removal so that previousAppliedFilters matches what was on
        // screen.
        previousAppliedFilters = appliedFilters.toMutableList()
        // A chip whose filter id is no longer applied changes nothing, but loading still restarts
        // below.
        appliedFilters.find { it.id == filterItem.filter.id }?.let { appliedFilters.remove(it) }
        if (appliedFilters.isEmpty()) {
            previousAppliedFilters.clear()
            restart()
        } else {
            restartPending = false
            store.proceed(Action.RestartFiltered)
        }
    }

    fun onRecipeUpdated(changedRecipe: ChangedRecipe) {
        var newState: State? = null
        val state = store.state
        // Only the four data states carry recipes. For any other state newState stays null and
        // nothing is rendered, though favorites are still fetched again.
        when (state) {
            is State.Data -> {
                newState = State.Data(
                    state.pageCount,
                    state.data.copy(
                        allRecipes = state.data.allRecipes.updateRecipes(changedRecipe),
                        recipesByCollection = state.data.recipesByCollection.updateCollections(changedRecipe)
                    )
                )
            }
            is State.FullData -> {
                newState = State.FullData(
                    state.pageCount,
                    state.data.copy(
                        allRecipes = state.data.allRecipes.updateRecipes(changedRecipe),
                        recipesByCollection = state.data.recipesByCollection.updateCollections(changedRecipe)
                    )
                )
            }
            is State.FilteredData -> {
                newState = State.FilteredData(state.pageCount, state.data.updateRecipes(changedRecipe))
            }
            is State.FilteredFullData -> {
                newState = State.FilteredFullData(state.pageCount, state.data.updateRecipes(changedRecipe))
            }
            else -> Unit
        }
        if (newState != null) {
            // Sets the state and calls the renderer directly instead of sending an action, so the
            // patched list appears without a new load.
            store.state = newState
            store.renderer.invoke(newState)
        }
        loadJob?.cancel()
        // Fetches the favorite ids again after any favorite change. The error handler always
        // returns true.
        loadJob = launchLoadingErrorJob({ true }) { getFavoriteIdsAndCountAsync().await() }
    }

    fun onRefresh() {
        isRestartFromUser = true
        hapticInteractor.makeLoadingFeedback()
        refresh()
    }

    fun onRestart() {
        isRestartFromUser = true
        restart()
    }

    fun refresh() {
        // Every restart path here clears restartPending before sending its action to the store.
        restartPending = false
        store.proceed(Action.Refresh)
    }

    fun restart() {
        restartPending = false
        store.proceed(Action.Restart)
    }

    fun trackEvent(event: String) {
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.RECIPES_MAIN.screenName))
    }

    fun trackFavoriteRecipesClick() {
        analyticsInteractor.track("Recipes_Favorites_Open")
    }

    fun trackFilterOpen() {
        analyticsInteractor.track("Recipes_Filter_Open")
    }

    fun trackShowAllCollectionsClick() {
        analyticsInteractor.track("Recipes_Collections_Open")
    }

    fun trackShowAllRecipesFromCollectionClick(id: Int, name: String) {
        analyticsInteractor.track(
            "Recipes_Collection_Open", mapOf(
                "collection" to "%s_%s".format(
                    id, name
                )
            )
        )
    }

    /**
     * Sets the values chosen for one filter (none drops the filter) and applies the filters
     * (written from its caller, RecipeFiltersFragment).
     */
    fun applyFilter(filter: RecipeFilter, values: List<RecipeFilterValue>) {
        // Example: if filter 5 has values [a] and the user picks [a, b], the old entry is replaced
        // by a copy holding [a, b]. If the user picks nothing, filter 5 is only removed.
        previousAppliedFilters = appliedFilters.toMutableList()
        appliedFilters.removeAll { it.id == filter.id }
        if (values.isNotEmpty()) {
            appliedFilters.add(filter.copy(values = values))
        }
        onApplyFilters()
    }

    private fun List<ShortRecipe>.updateRecipes(changedRecipe: ChangedRecipe): List<ShortRecipe> {
        // Recipe ids are strings, so the changed recipe's id is compared through toString. Only
        // isFavorite is copied, and non-matching recipes are kept as they are.
        return map { if (it.id == changedRecipe.id.toString()) it.copy(isFavorite = changedRecipe.isFavorite) else it }
    }

    private fun List<RecipesFromCollection>.updateCollections(changedRecipe: ChangedRecipe): List<RecipesFromCollection> {
        return map { item ->
            if (item.recipes.find { it.id == changedRecipe.id.toString() } != null) {
                item.copy(recipes = item.recipes.updateRecipes(changedRecipe))
            } else
                item
        }
    }
}
