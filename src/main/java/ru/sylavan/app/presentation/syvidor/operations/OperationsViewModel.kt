/*
 * Loads a paged history of operations through OperationsInteractor.getSyviDor and feeds the screen
 * through LiveData fields. The first page is requested at construction; refresh, retry and
 * category clicks load it again, and onShowMore appends further pages. Every request narrows
 * currentFilters to the fields that fit the selected category via buildCategoryFilters. The groups
 * shown so far live in oldOperations, which a restart clears and each changed page extends, while
 * loadingJob stops a page request from overlapping a running one. Failures go through
 * errorHandler, which picks an inline or a fullscreen error.
 */
package ru.sylavan.app.presentation.syvidor.operations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.squareup.moshi.Moshi

import kotlinx.coroutines.Job

import java.time.LocalDateTime

import retrofit2.HttpException

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.AppliedFilterData
import ru.sylavan.app.domain.model.BaseFilterItem
import ru.sylavan.app.domain.model.GroupingData
import ru.sylavan.app.domain.model.OperationHistory
import ru.sylavan.app.domain.model.makeCopy
import ru.sylavan.app.domain.opearations.OperationsInteractor
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.ErrorEventWithWAF
import ru.sylavan.app.presentation.model.getWAFCFError
import ru.sylavan.app.presentation.syvidor.filter.OperationCategoryEnum.ALL
import ru.sylavan.app.presentation.syvidor.filter.OperationCategoryEnum.BUY_IN_GM
import ru.sylavan.app.presentation.syvidor.filter.OperationCategoryEnum.Companion.getOperationCategoryByCode
import ru.sylavan.app.presentation.syvidor.filter.OperationCategoryEnum.NO_CHECK
import ru.sylavan.app.presentation.syvidor.filter.OperationCategoryEnum.ONLINE
import ru.sylavan.app.presentation.syvidor.operations.adapter.UIGroupingData
import ru.sylavan.app.util.CurrentDateProvider
import ru.sylavan.app.util.SingleLiveEvent

class OperationsViewModel(
    private val operationsInteractor: OperationsInteractor,
    private val hapticInteractor: HapticInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val currentDateProvider: CurrentDateProvider,
    private val appViewModel: AppActivityViewModel,
    private val contextInteractor: ContextInteractor,
    private val vpnStatusRepository: VpnStatusRepository,
    private val moshi: Moshi,
) : BaseViewModel() {

    /**
     * Holds the running request, so a restart can cancel it and a page request can be refused
     * while it is still active.
     */
    private var loadingJob: Job? = null

    /**
     * Carries the whole accumulated list of UI groups on each post, not only the newest page.
     */
    val operationsEvent: MutableLiveData<List<UIGroupingData>> = MutableLiveData()

    /**
     * Latest loaded history with its filter data; page loads reuse this same object and replace
     * its groupingData.
     */
    val operationHistory: MutableLiveData<OperationHistory> = MutableLiveData()

    val fullscreenErrorEvent: MutableLiveData<ErrorEventWithWAF> = MutableLiveData()

    val fullscreenEmptyViewEvent: MutableLiveData<Boolean> = MutableLiveData()

    val filteredEmptyViewEvent: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Backs the overridden error property, so anything posted to error goes to this
     * SingleLiveEvent.
     */
    private val errorEvent: SingleLiveEvent<Throwable> = SingleLiveEvent()

    val newPageProgress: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val isNeedLoadMore: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    var lastFetchTimestamp: LocalDateTime? = null

    /**
     * Routes a failure: auth failures, and any failure once groups are already listed, go to the
     * inline error; otherwise a fullscreen error is picked by cause. Both progress flags are
     * cleared first, and the block always returns true.
     */
    private val errorHandler = { throwable: Throwable ->
        loading.postValue(false)
        newPageProgress.postValue(false)
        if (throwable.isAuthFail || oldOperations.isNotEmpty()) {
            error.postValue(throwable)
        } else if (throwable.isLostInternet) {
            fullscreenErrorEvent.postValue(ErrorEventWithWAF.NETWORK_ERROR)
        } else if (throwable is HttpException) {
            // An error parsed from the HTTP body by getWAFCFError takes priority; when that gives
            // null, an active VPN yields CF_VPN and anything else UNEXPECTED_ERROR.
            fullscreenErrorEvent.postValue(throwable.getWAFCFError(moshi) ?: if (vpnStatusRepository.isVpnActive()) ErrorEventWithWAF.CF_VPN else ErrorEventWithWAF.UNEXPECTED_ERROR)
        } else fullscreenErrorEvent.postValue(if (vpnStatusRepository.isVpnActive()) ErrorEventWithWAF.CF_VPN else ErrorEventWithWAF.UNEXPECTED_ERROR)
        true
    }

    /**
     * isApplied and isVisible are posted separately through copy, so each update keeps the other
     * field.
     */
    private val filterState = MutableLiveData(FilterState())
    val filterBtnState: LiveData<FilterState> = filterState

    override val error: MutableLiveData<Throwable?>
        get() = errorEvent

    /**
     * Groups on screen; emptied on each restart and replaced after each page that is non-empty and
     * differs from it.
     */
    var oldOperations = listOf<UIGroupingData>()

    /**
     * Snapshot read by isFiltersChanged; it is stored as a copy, so later edits to the passed
     * object do not change it.
     */
    var lastAppliedFilters = AppliedFilterData()
    var currentFilters: AppliedFilterData

    init {
        // Needs the shared filters LiveData to hold a value at construction; a null value throws
        // here.
        val filters = appViewModel.appliedOperationFiltersLiveData.value!!
        currentFilters = filters
        requestOperations(appliedFilter = buildCategoryFilters(filters.categoryCode))
    }

    /**
     * Compares the wrapped data pair by pair in order, so the same groups in another order count
     * as different.
     */
    private fun isGroupingDataListsEqual(list1: List<UIGroupingData>, list2: List<GroupingData>): Boolean {
        if (list1.size != list2.size)
            return false
        for (i in 0..list1.lastIndex) {
            if (list1[i].data != list2[i])
                return false
        }
        return true
    }

    /**
     * Keeps only the filter fields that apply to the category. Type and dateRange always carry
     * over, and ALL returns the full copy. For example, ONLINE with buyCode, statusCode and gmCode
     * set keeps buyCode and statusCode but drops gmCode. A null or unknown code gets only
     * category, type and date range.
     */
    fun buildCategoryFilters(categoryCode: String?) : AppliedFilterData {
        val intermediateFilter = AppliedFilterData()
        val filters = currentFilters.makeCopy()
        intermediateFilter.categoryCode = categoryCode
        intermediateFilter.type = filters.type
        intermediateFilter.dateRange = filters.dateRange

        return when (categoryCode?.getOperationCategoryByCode()) {
            ALL -> filters
            ONLINE -> {
                intermediateFilter.buyCode.addAll(filters.buyCode)
                intermediateFilter.statusCode.addAll(filters.statusCode)
                intermediateFilter
            }
            BUY_IN_GM -> {
                intermediateFilter.operationCode = filters.operationCode
                intermediateFilter.gmCode.addAll(filters.gmCode)
                intermediateFilter
            }
            NO_CHECK -> {
                intermediateFilter.operationCode = filters.operationCode
                intermediateFilter
            }
            else -> intermediateFilter
        }
    }

    /**
     * Ignores categoryCode: only a non-ALL type, a date range, an operation code or a non-empty
     * code list counts as applied.
     */
    fun isFiltersApplied(): Boolean {
        return currentFilters.let {
            return@let it.type != OperationsInteractor.OperationType.ALL
                    || it.dateRange != null
                    || it.buyCode.isNotEmpty()
                    || it.statusCode.isNotEmpty()
                    || it.operationCode != null
                    || it.gmCode.isNotEmpty()
        }
    }

    /**
     * Has a side effect: differing filters are recorded, so a second call with equal data returns
     * false.
     */
    fun isFiltersChanged(newFilterData: AppliedFilterData): Boolean {
        return if (lastAppliedFilters == newFilterData) {
            false
        } else {
            lastAppliedFilters = newFilterData.makeCopy()
            true
        }
    }

    fun isOfflineContext(): Boolean? = contextInteractor.isOfflineContext()

    fun onCategoryClicked(
        filterItem: BaseFilterItem,
        onLoading: () -> Unit
    ) {
        // Clicking the category that is already selected does nothing, not even a reload.
        if (currentFilters.categoryCode == filterItem.code) {
            return
        }
        onLoading.invoke()
        // Switching category drops every other filter; three separate objects are built so they
        // share no lists.
        currentFilters = AppliedFilterData(categoryCode = filterItem.code)
        lastAppliedFilters = AppliedFilterData(categoryCode = filterItem.code)
        appViewModel.appliedOperationFiltersLiveData.postValue(AppliedFilterData(categoryCode = filterItem.code))

        // Marks only the clicked category as selected in the loaded list; return@forEach just
        // moves on to the next item.
        operationHistory.value?.filterData?.operationCategory?.forEach {
            if (it.code != filterItem.code) {
                it.selected = false
                return@forEach
            } else {
                it.selected = true
                // postValue applies later, so this may still be the earlier object; its
                // categoryCode is set directly as well.
                val filterData = appViewModel.appliedOperationFiltersLiveData.value
                filterData?.categoryCode = it.code
                lastAppliedFilters.categoryCode = it.code
            }
        }
        val filtersWithCode = buildCategoryFilters(currentFilters.categoryCode)
        requestOperations(appliedFilter = filtersWithCode)
        onFilterApplied(filtersWithCode)
    }

    override fun onCleared() {
        super.onCleared()
        // Resets the shared filters, so the value that init reads at the next construction is the
        // default filter set.
        appViewModel.appliedOperationFiltersLiveData.postValue(AppliedFilterData())
    }

    fun onFilterApplied(filterData: AppliedFilterData) {
        filterState.postValue(
            filterState.value?.copy(
                isApplied = !filterData.isClear()
            )
        )
    }

    fun onRefresh() {
        hapticInteractor.makeLoadingFeedback()
        val filtersWithCode = buildCategoryFilters(currentFilters.categoryCode)
        requestOperations(
            appliedFilter = filtersWithCode
        )
    }

    /**
     * lastOperationDate is sent as lastDate to fetch the next page; isRestart false keeps
     * oldOperations and skips the call while another request is active.
     */
    fun onShowMore(lastOperationDate: String) {
        analyticsInteractor.track(eventName = "History_More")
        newPageProgress.postValue(true)
        val filtersWithCode = buildCategoryFilters(currentFilters.categoryCode)
        requestOperations(
            appliedFilter = filtersWithCode,
            lastOperationDate = lastOperationDate,
            isRestart = false,
            withCache = true
        )
    }

    fun requestOperations(
        appliedFilter: AppliedFilterData? = null,
        lastOperationDate: String? = null,
        isRestart: Boolean = true,
        withCache: Boolean = false,
    ) {
        // A new first-page request cancels a running one; a page request returns early while
        // another request is running, and a null or finished job lets it through.
        if (isRestart) loadingJob?.cancel() else if (loadingJob?.isActive == true) return
        // Both empty views are hidden before each request starts.
        fullscreenEmptyViewEvent.postValue(false)
        filteredEmptyViewEvent.postValue(false)
        // Clearing here makes the results replace the list, and makes errorHandler choose a
        // fullscreen error until groups arrive.
        if (isRestart)
            oldOperations = listOf()
        loadingJob = launchLoadingErrorJob(
            exceptionBlock = errorHandler
        ) {
            // A missing filter or the ALL code sends a null category.
            val categoryCode: String? = if (appliedFilter?.categoryCode == ALL.code || appliedFilter == null) null else appliedFilter.categoryCode
            val operationHistory = operationsInteractor.getSyviDor(
                startDate = appliedFilter?.dateRange?.startDate?.toString(),
                endDate = appliedFilter?.dateRange?.endDate?.toString(),
                type = appliedFilter?.type?.value,
                lastDate = lastOperationDate,
                categoryCode = categoryCode,
                buyCode = appliedFilter?.buyCode,
                statusCode = appliedFilter?.statusCode,
                operationCode = appliedFilter?.operationCode,
                gmCode = appliedFilter?.gmCode
            )
            newPageProgress.postValue(false)
            // carry the previously selected category over to the new result
            this@OperationsViewModel.operationHistory.value?.filterData
                ?.operationCategory?.forEachIndexed { index, operationCategory ->
                    if (operationCategory.selected) {
                        // The fresh result shadows the LiveData field here; the selection is moved
                        // by index, first clearing item 0 and then marking the item at the old
                        // selected index.
                        operationHistory.filterData.operationCategory!![0].selected = false
                        operationHistory.filterData.operationCategory!![index].selected = true
                    }
                }
            // A page load posts the existing history with old groups plus the new page, and keeps
            // its earlier filter data; a restart posts the fresh result.
            val operationHistoryTemp = (if (!isRestart) {
                this@OperationsViewModel.operationHistory.value.also {
                    it?.groupingData = (oldOperations.map{ it.data } + operationHistory.groupingData).toMutableList()
                }
            } else {
                operationHistory
            })
            this@OperationsViewModel.operationHistory.postValue(operationHistoryTemp)
            // The filter button opens the filters of the loaded history, so it shows once they are here.
            filterState.postValue(filterState.value?.copy(isVisible = true))
            // An empty first page without cache posts an empty list; an empty next page only
            // updates loadMore, and the shown list stays as it was.
            if (operationHistory.groupingData.isEmpty()) {
                if (isRestart && !withCache) operationsEvent.postValue(listOf())
                if (!isRestart) isNeedLoadMore.postValue(operationHistory.filterData.loadMore)
                return@launchLoadingErrorJob
            }
            // Skips the update when the new groups exactly match everything already shown.
            if (isGroupingDataListsEqual(oldOperations, operationHistory.groupingData))
                return@launchLoadingErrorJob
            // The first new group hides its month header when its monthName equals that of the
            // first shown group; for example, old first "March" and new first "March" give
            // showMonth false, while later new groups always show it.
            val lastDate = oldOperations.firstOrNull()?.data?.monthName
            val oldOperationsTemp = oldOperations.toMutableList()
            val addedOperations = operationHistory.groupingData.mapIndexed { idx, grData ->
                if (idx == 0) {
                    UIGroupingData(
                        data = grData,
                        showMonth = lastDate != grData.monthName
                    )
                } else UIGroupingData(
                    data = grData,
                    showMonth = true
                )
            }

            val resultOperations = oldOperationsTemp + addedOperations

            operationsEvent.postValue(resultOperations)
            // Stored only after posting, so the next page is appended to this list.
            oldOperations = resultOperations
            isNeedLoadMore.postValue(operationHistory.filterData.loadMore)
        }
    }

    /**
     * Same reload as onRefresh but without haptic feedback; it is a restart, so a running request
     * is cancelled.
     */
    fun restartLastQuery() {
        val filtersWithCode = buildCategoryFilters(currentFilters.categoryCode)
        requestOperations(appliedFilter = filtersWithCode)
    }

    /**
     * Tags the event with the ORDERS_LIST screen name.
     */
    fun trackEvent(event: String) {
        analyticsInteractor.track(
            eventName = event,
            params = mapOf(
                "screen" to EcomScreen.ORDERS_LIST.screenName
            )
        )
    }

    fun trackFullState() {
        analyticsInteractor.track(
            eventName = "History_FullState"
        )
    }
}
