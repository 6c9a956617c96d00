/*
 * Loads recipe collections and exposes them together with a full-screen error state. Each fetch
 * runs through launchLoadingErrorJob with a handler that routes failures according to whether any
 * collections have been loaded yet. A refresh adds haptic feedback and reuses the same guarded
 * fetch.
 */
package ru.sylavan.app.presentation.recipes.collectionlist

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.data.model.request.PaginationRequestModel

import kotlinx.coroutines.Job

import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.util.CrashReporter

class CollectionListViewModel(
    private val recipesInteractor: RecipesInteractor,
    private val hapticInteractor: HapticInteractor
) : BaseViewModel() {
    private var fetchJob: Job? = null
    /**
     * Full-screen states apply only while no collections are loaded. In that case lost internet
     * posts NETWORK_ERROR, an auth failure goes to error, and anything else posts
     * UNEXPECTED_ERROR. Once data exists, every failure goes to error.
     */
    private val errorHandler: (Throwable) -> Boolean = { e ->
        CrashReporter.logException(e, "Error on requesting recipes collections")
        if (collectionsLiveData.value == null) {
            when {
                e.isLostInternet -> {
                    fullscreenErrorEvent.postValue(ErrorEvent.NETWORK_ERROR)
                }
                e.isAuthFail -> {
                    error.postValue(e)
                }
                else -> {
                    fullscreenErrorEvent.postValue(ErrorEvent.UNEXPECTED_ERROR)
                }
            }
        } else {
            error.postValue(e)
        }
        true
    }
    val fullscreenErrorEvent = MutableLiveData<ErrorEvent?>()
    val collectionsLiveData = MutableLiveData<List<RecipesCollection>?>()

    fun fetchCollections() {
        // A request that has not completed yet is not started again
        if (fetchJob?.isCompleted == false) {
            return
        }
        fetchJob = launchLoadingErrorJob(errorHandler) {
            // Clears any earlier full-screen error before requesting, so a retry hides it.
            fullscreenErrorEvent.postValue(null)
            val collections = recipesInteractor.getCollections(PaginationRequestModel(page = null, perPage = 0))
            collectionsLiveData.postValue(collections?.recipesCollections)
        }
    }

    fun onRefresh() {
        // The feedback runs even when the guard inside fetchCollections skips the request.
        hapticInteractor.makeLoadingFeedback()
        fetchCollections()
    }
}
