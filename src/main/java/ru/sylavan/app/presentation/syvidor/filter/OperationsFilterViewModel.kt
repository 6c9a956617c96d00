/*
 * Holds the state of the operations filter screen: a working AppliedFilterData and the sections
 * the screen shows, which are published through filterItemsLiveData. On creation it starts from
 * the app-level applied filters and the FilterData argument. Each click handler then edits the
 * working filters and the section flags through the helper functions. Nothing reaches the
 * app-level LiveData until createResultData posts the working object.
 */
package ru.sylavan.app.presentation.syvidor.filter

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.domain.model.AppliedFilterData
import ru.sylavan.app.domain.model.FilterData
import ru.sylavan.app.domain.model.makeCopy
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.CommonFilterItem
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.FilterAdapterData
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.FilterItemType
import ru.sylavan.app.presentation.syvidor.model.DateRange

class OperationsFilterViewModel(
    private val filterDataArg: FilterData,
    private val appViewModel: AppActivityViewModel
) : BaseViewModel() {
    private var currentFilters: AppliedFilterData = AppliedFilterData()
    private val filterItemsLiveData = MutableLiveData<List<FilterAdapterData>?>()
    private var filterItems: List<FilterAdapterData>? = null

    init {
        // Starts from makeCopy() of the app-level value, or from a new AppliedFilterData when
        // nothing has been posted yet.
        currentFilters = appViewModel.appliedOperationFiltersLiveData.value?.makeCopy() ?: AppliedFilterData()
        filterDataArg.initStartItemsList().let { filters ->

            // When more than one category is marked selected in the argument, the last one wins.
            // This runs before setDefaultsSelectedItemsBySelectedCategory, so sections are
            // cleared against the category from the argument.
            filterDataArg.operationCategory.forEach {
                if (it.selected) {
                    currentFilters.categoryCode = it.code
                }
            }
            filters.setDefaultsSelectedItemsBySelectedCategory(currentFilters)
            // When no category is chosen, the sections are narrowed by OperationCategoryEnum.ALL.
            filterItems = filters.createFilterItemsListByCategoryCode(currentFilters.categoryCode
                ?: OperationCategoryEnum.ALL.code)

            filterItemsLiveData.postValue(filterItems)
        }
    }

    fun clearFilter() {
        // Rebuilds the sections from the argument and selects the first category entry. It resets
        // every applied field except categoryCode, which takes that first entry's code, or null
        // when the argument has no categories.
        filterDataArg.initStartItemsList().let { filters ->
            filters.setDefaultCategorySelected()
            currentFilters.buyCode.clear()
            currentFilters.gmCode.clear()
            currentFilters.statusCode.clear()
            currentFilters.categoryCode = filters.firstOrNull {
                it.itemType == FilterItemType.OPERATION_CATEGORY
            }?.filterData?.firstOrNull { it.selected }?.code
            currentFilters.operationCode = null
            currentFilters.dateRange = null
            filters.setDefaultsPeriod(currentFilters)
            filterItems = filters.createFilterItemsListByCategoryCode(currentFilters.categoryCode
                ?: OperationCategoryEnum.ALL.code)
            filterItemsLiveData.postValue(filterItems)
        }
    }

    /**
     * Posts the working object itself, so the app-level LiveData and this ViewModel share it
     * afterwards, and later clicks here change it too.
     */
    fun createResultData() {
        appViewModel.appliedOperationFiltersLiveData.postValue(currentFilters)
    }

    fun getSelectedFilterData() = filterItemsLiveData

    fun onCategoryItemClick(
        baseFilterItem: CommonFilterItem
    ) {
        // Clicking the category that is already selected does nothing. Otherwise clearFilter
        // resets everything, the period included, and the clicked code then replaces the category
        // that clearFilter picked.
        if (baseFilterItem.selected) return
        else clearFilter()
        currentFilters.categoryCode = baseFilterItem.code
        filterDataArg.initStartItemsList().let { filters ->
            filters.setDefaultsSelectedItemsBySelectedCategory(currentFilters)
            filterItems = filters.createFilterItemsListByCategoryCode(baseFilterItem.code)
            filterItems?.forEach {
                if (!filterItems.orEmpty().contains(it)) {
                    it.filterData?.forEach { commonItem ->
                        commonItem.selected = false
                    }
                }
            }
        }
        // clearFilter has already posted once, and postValue keeps only the latest pending value,
        // so observers may see just this list.
        filterItemsLiveData.postValue(filterItems)
    }

    fun onFilterItemClick(
        baseFilterItem: CommonFilterItem
    ) {
        currentFilters.renderCurrentFilters(baseFilterItem)
        // Only the flags in the held sections change; nothing is posted here.
        filterItems?.forEach { item ->
            if (item.itemType == baseFilterItem.itemType) {
                item.filterData?.forEach {
                    if (it.code == baseFilterItem.code) {
                        it.selected = baseFilterItem.selected
                    }
                }
            }
        }
    }

    /**
     * Works like onFilterItemClick but as a single choice: every other entry in the operation type
     * section is deselected, and the list is posted.
     */
    fun onOperationTypeItemClick(
        baseFilterItem: CommonFilterItem
    ) {
        currentFilters.renderCurrentFilters(baseFilterItem)
        filterItems?.forEach { item ->
            if (item.itemType == baseFilterItem.itemType) {
                item.filterData?.forEach {
                    if (it.code == baseFilterItem.code) {
                        it.selected = baseFilterItem.selected
                    } else {
                        it.selected = false
                    }
                }
            }
        }
        filterItemsLiveData.postValue(filterItems)
    }

    /**
     * A null value clears the period in both the applied filters and the period section.
     */
    fun setNewPeriod(newDate: DateRange?) {
        currentFilters.dateRange = newDate
        filterItems?.firstOrNull {
            it.itemType == FilterItemType.PERIOD
        }?.apply {
            this.dateRange = newDate
        }
        filterItemsLiveData.postValue(filterItems)
    }
}
