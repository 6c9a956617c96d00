/*
 * Loads the recipe collections through the interactor into LiveData, with pull-to-refresh and
 * retry entry points. Each entry point goes through loadInitialPage, which starts at most one load
 * at a time.
 */
package ru.sylavan.app.presentation.recipes.ds.collectionlist

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import app.recipes.collections.LoadingStateObserver
import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.IPullToRefreshViewModel
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.domain.recipes.RecipesInteractor

class CollectionListViewModelDS(
    internal val recipesInteractor: RecipesInteractor,
    private val hapticInteractor: HapticInteractor,
) : BaseComposeViewModelDS(), IPullToRefreshViewModel {

    private var loadingJob: Job? = null

    /**
     * Only a null value counts as empty, so a loaded empty list does not trigger the fullscreen
     * error.
     */
    private val isCollectionsEmpty = { collectionsLiveData.value == null }

    override val pullToRefreshLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Loading starts as soon as the view model is created.
        loadInitialPage()
    }

    val collectionsLiveData: MutableLiveData<List<RecipesCollection>> = MutableLiveData()

    override fun isFullscreenError(): () -> Boolean = isCollectionsEmpty

    fun loadInitialPage(
        isFromPullToRefresh: Boolean = false,
    ) {
        val paginationRequestModel = PaginationRequestModel(
            page = null,
            perPage = 0,
        )

        // If a load is still running, the call is dropped. With no job yet, null == false is
        // false, so the first call proceeds.
        if (loadingJob?.isCompleted == false) {
            return
        }

        // A null response stores null, and isFullscreenError then reports true.
        loadingJob = launchLoadingErrorJob(
            loadingBlock = LoadingStateObserver(
                isPullToRefresh = isFromPullToRefresh,
                viewModel = this,
            ),
            block = {
                val response = recipesInteractor.getCollections(
                    paginationRequestModel,
                )

                collectionsLiveData.value = response?.recipesCollections
            },
        )
    }

    override fun onPullToRefresh() {
        loadInitialPage(
            isFromPullToRefresh = true,
        )
    }

    override fun onRefreshClick() {
        // A retry click gives haptic feedback first, then reloads without the pull-to-refresh
        // indicator.
        hapticInteractor.makeLoadingFeedback()
        loadInitialPage()
    }
}
