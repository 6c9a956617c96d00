/*
 * Holds the state of the first-level catalog screen as LiveData and loads the catalog model from
 * CatalogInteractor in one of two ways. getFirstLevelCategories drives a refresh indicator and
 * leaves any error to launchLoadingErrorJob. requestData drives a fullscreen loader and turns
 * failures into fullscreen error events itself. All load entry points share one loadingJob, so a
 * new load is ignored while an earlier one is still running. The remaining methods post fixed
 * click messages or send analytics events.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel

import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Job
import retrofit2.HttpException
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.Category
import ru.sylavan.app.domain.model.FirstLevelModel
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.ErrorEventWithWAF
import ru.sylavan.app.presentation.model.getWAFCFError
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.SingleLiveEvent

class FirstLevelViewModel(
    private val hapticInteractor: HapticInteractor,
    storesInteractor: StoresInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val moshi: Moshi
) : BaseViewModel() {

    /**
     * Click handlers post a fixed text here for the screen to consume once.
     */
    val messageEvent = SingleLiveEvent<String>()
    val favoriteStoreLiveData = MutableLiveData<ShortStore>()
    /**
     * Nullable so the error can be cleared; requestData posts null at the start of each load.
     */
    val fullscreenErrorEvent = MutableLiveData<ErrorEventWithWAF?>()
    val fullscreenLoadingEvent = MutableLiveData<Boolean?>()
    val refreshLoadingEvent = MutableLiveData<Boolean>()
    val firstLevelModelData = MutableLiveData<FirstLevelModel?>()

    /**
     * This job is shared by onRefresh, getFirstLevelCategories and requestData. A new load starts
     * only when the job is null or already completed.
     */
    private var loadingJob: Job? = null


    fun isUserLoggedIn() = authTokenInteractor.isUserLoggedIn

    /**
     * Every value is set with setValue rather than postValue, so this must run on the main thread.
     * refreshLoadingEvent is left as it is.
     */
    fun clearViewModel() {
        messageEvent.value = null
        favoriteStoreLiveData.value = null
        fullscreenErrorEvent.value = null
        fullscreenLoadingEvent.value = null
        firstLevelModelData.value = null
        loading.value = null
    }

    fun onScannerClick() {
        messageEvent.postValue("Scanner clicked")
    }

    fun onSearchClick() {
        messageEvent.postValue("Search clicked")
    }

    fun trackSearch() {
        analyticsInteractor.track(
            "Search_Preview_Open",
            mapOf("from" to "Catalog_1level")
        )
    }

    /**
     * The guard is checked before the haptic feedback, so an ignored refresh gives no feedback.
     * getFirstLevelCategories repeats the same check.
     */
    fun onRefresh() {
        // A null job yields null, and null == false is false, so no load counts as running. Only
        // an existing, unfinished job gives true.
        val isLoading: Boolean = loadingJob?.isCompleted == false
        if (isLoading) return
        hapticInteractor.makeLoadingFeedback()
        getFirstLevelCategories()
    }

    fun getFirstLevelCategories() {
        val isLoading: Boolean = loadingJob?.isCompleted == false
        if (isLoading) return

        // The flag is set before launching and cleared when the launched load ends.
        refreshLoadingEvent.postValue(true)
        // The job is stored so that the guards can see it. The finally block clears the refresh
        // flag whether the call returns or throws.
        loadingJob = launchLoadingErrorJob {
            try {
                firstLevelModelData.postValue(catalogInteractor.getFirstLevelModel())
            } finally {
                refreshLoadingEvent.postValue(false)
            }
        }
    }

    fun requestData() {
        val isLoading: Boolean = loadingJob?.isCompleted == false
        if (isLoading) return

        // Unlike getFirstLevelCategories, this path catches every Throwable and maps it to a
        // fullscreen error state.
        loadingJob = launchLoadingErrorJob {
            // Any previous error is cleared before the loader is shown, so the two are not
            // displayed together.
            fullscreenErrorEvent.postValue(null)
            fullscreenLoadingEvent.postValue(true)
            try {
                firstLevelModelData.postValue(catalogInteractor.getFirstLevelModel())
            } catch (t: Throwable) {
                CrashReporter.logException(t, "Error on requesting categories")
                // Errors are mapped in this order: a lost connection gives NETWORK_ERROR. An
                // HttpException whose body Moshi parses into a WAF error gives that event.
                // Anything else gives UNEXPECTED_ERROR.
                if (t.isLostInternet()) {
                    fullscreenErrorEvent.postValue(ErrorEventWithWAF.NETWORK_ERROR)
                } else {
                    if (t is HttpException) {
                        val waf = t.getWAFCFError(moshi)
                        if (waf != null) {
                            fullscreenErrorEvent.postValue(waf)
                        } else {
                            fullscreenErrorEvent.postValue(ErrorEventWithWAF.UNEXPECTED_ERROR)
                        }
                    } else {
                        fullscreenErrorEvent.postValue(ErrorEventWithWAF.UNEXPECTED_ERROR)
                    }
                }
            } finally {
                // Hides the loader on success and on failure alike.
                fullscreenLoadingEvent.postValue(false)
            }
        }
    }

    /**
     * The category value is the id and name joined by an underscore. For example, categoryId 12
     * and name "Milk" give "12_Milk".
     */
    fun trackCategoryClick(category: Category) {
        analyticsInteractor.track(
            "Catalog_1level_Category_Tap",
            mapOf("category" to "${category.categoryId}_${category.name}")
        )
    }

    fun trackEvent(event: String) {
        analyticsInteractor.track(
            event,
            mapOf("screen" to EcomScreen.CATALOG_FIRST_LEVEL.screenName)
        )
    }

    fun onToolbarClick() {
        messageEvent.postValue("Toolbar clicked")
    }

    fun onStoreStatusClick() {
        messageEvent.postValue("Store status clicked")
    }

    fun onStoreStatusButtonClick() {
        messageEvent.postValue("Store status button clicked")
    }
}
