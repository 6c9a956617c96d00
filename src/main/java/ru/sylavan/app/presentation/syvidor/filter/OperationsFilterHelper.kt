/*
 * Builds the filter sections shown on the operations filter screen and keeps them in step with the
 * AppliedFilterData selection. initStartItemsList turns a FilterData into sections, and
 * createFilterItemsListByCategoryCode narrows them to the sections the chosen category allows. The
 * setDefault functions copy selection flags and the period from the applied filters into the
 * sections. renderCurrentFilters goes the other way and writes one clicked item into
 * AppliedFilterData. Items are mutated in place, so lists built from the same sections share their
 * selection state.
 */
package ru.sylavan.app.presentation.syvidor.filter

import ru.sylavan.app.domain.model.AppliedFilterData
import ru.sylavan.app.domain.model.FilterData
import ru.sylavan.app.presentation.syvidor.filter.OperationCategoryEnum.Companion.getOperationCategoryByCode
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.CommonFilterItem
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.FilterAdapterData
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.FilterItemType
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.toFilterItemDomain

/**
 * Adds a section for each non-empty list in a fixed order: category, buy method, order status,
 * operation type, gm. An empty list gets no section. The period section is always added last and
 * is built from its type alone.
 */
fun FilterData.initStartItemsList(): MutableList<FilterAdapterData> {
    val adapterItemList = mutableListOf<FilterAdapterData>()
    if (this.operationCategory.isNotEmpty()) {
        adapterItemList.add(
            FilterAdapterData(FilterItemType.OPERATION_CATEGORY, this.operationCategory.toFilterItemDomain())
        )
    }
    if (this.buyMethod.isNotEmpty()) {
        adapterItemList.add(
            FilterAdapterData(FilterItemType.BUY_METHOD, this.buyMethod.toFilterItemDomain())
        )
    }
    if (this.orderStatus.isNotEmpty()) {
        adapterItemList.add(
            FilterAdapterData(FilterItemType.ORDER_STATUS, this.orderStatus.toFilterItemDomain())
        )
    }
    if (this.operationType.isNotEmpty()) {
        adapterItemList.add(
            FilterAdapterData(FilterItemType.OPERATION_TYPE, this.operationType.toFilterItemDomain())
        )
    }
    if (this.gm.isNotEmpty()) {
        adapterItemList.add(
            FilterAdapterData(FilterItemType.GM, this.gm.toFilterItemDomain())
        )
    }
    adapterItemList.add(
        FilterAdapterData(FilterItemType.PERIOD)
    )
    return adapterItemList
}

/**
 * Keeps, in their original order, only the sections whose type appears in the category's
 * filtersItemList, and returns the same item objects rather than new ones. In a kept category
 * section, entries whose code equals categoryCode become selected and all others are cleared. For
 * example, with codes A, B, C and categoryCode B, only B ends up selected. If the category's list
 * omits OPERATION_CATEGORY, no flag is touched.
 */
fun List<FilterAdapterData>.createFilterItemsListByCategoryCode(categoryCode: String): List<FilterAdapterData> {
    categoryCode.getOperationCategoryByCode().let { operationCategoryItem ->
        val filterItemsList = mutableListOf<FilterAdapterData>()
        this.forEach { item ->
            operationCategoryItem.filtersItemList.let { filters ->
                if (filters.contains(item.itemType)) {
                    filterItemsList.add(item)
                }
            }
        }
        filterItemsList.forEach { item ->
            if (item.itemType == FilterItemType.OPERATION_CATEGORY) {
                item.filterData?.forEach {
                    if (it.code == categoryCode) {
                        it.selected = true
                    } else it.selected = false
                }
            }
        }
        return filterItemsList
    }
}

fun List<FilterAdapterData>?.setDefaultsSelectedItemsBySelectedCategory(currentFilters: AppliedFilterData) {
    // A null categoryCode gives a null category, and then every section below falls into its else
    // branch, which clears both the flags and the matching applied codes.
    val category = currentFilters.categoryCode?.getOperationCategoryByCode()
    this?.forEach { item ->
        when (item.itemType) {
            FilterItemType.BUY_METHOD -> {
                // The applied codes are cleared inside the per-entry loop, so a section with no
                // entries leaves its applied codes as they were.
                item.filterData?.forEach {
                    if (category?.filtersItemList?.contains(FilterItemType.BUY_METHOD) == true) {
                        it.selected = currentFilters.buyCode.contains(it.code)
                    } else {
                        it.selected = false
                        currentFilters.buyCode.clear()
                    }
                }
            }
            FilterItemType.ORDER_STATUS -> {
                item.filterData?.forEach {
                    if (category?.filtersItemList?.contains(FilterItemType.ORDER_STATUS) == true) {
                        it.selected = currentFilters.statusCode.contains(it.code)
                    } else {
                        it.selected = false
                        currentFilters.statusCode.clear()
                    }
                }
            }
            FilterItemType.OPERATION_TYPE -> {
                item.filterData?.forEach {
                    if (category?.filtersItemList?.contains(FilterItemType.OPERATION_TYPE) == true) {
                        // Operation type is a single choice: only the entry whose code equals
                        // operationCode is selected.
                        it.selected = currentFilters.operationCode == it.code
                    } else {
                        it.selected = false
                        currentFilters.operationCode = null
                    }
                }
            }
            FilterItemType.GM -> {
                item.filterData?.forEach {
                    if (category?.filtersItemList?.contains(FilterItemType.GM) == true) {
                        it.selected = currentFilters.gmCode.contains(it.code)
                    } else {
                        it.selected = false
                        currentFilters.gmCode.clear()
                    }
                }
            }
            FilterItemType.PERIOD -> {
                // The period is copied whether or not the category allows a period section.
                item.dateRange = currentFilters.dateRange
            }
            else -> {}
        }
    }
}

/**
 * Writes one clicked item into the applied filters. The multi-choice sets add a selected code at
 * most once and remove a deselected code. Operation type holds a single code, so any deselected
 * operation type entry clears operationCode, even when another code was held. Other item types,
 * the category included, are ignored.
 */
fun AppliedFilterData.renderCurrentFilters(
    baseFilterItem: CommonFilterItem
) {
    when(baseFilterItem.itemType) {
        FilterItemType.BUY_METHOD -> {
            if (baseFilterItem.selected) {
                if (!this.buyCode.contains(baseFilterItem.code)) {
                    this.buyCode.add(baseFilterItem.code)
                }
            } else this.buyCode.remove(baseFilterItem.code)
        }
        FilterItemType.ORDER_STATUS -> {
            if (baseFilterItem.selected) {
                if (!this.statusCode.contains(baseFilterItem.code)) {
                    this.statusCode.add(baseFilterItem.code)
                }
            } else this.statusCode.remove(baseFilterItem.code)
        }
        FilterItemType.OPERATION_TYPE -> {
            if (baseFilterItem.selected) this.operationCode = baseFilterItem.code
            else this.operationCode = null
        }
        FilterItemType.GM -> {
            if (baseFilterItem.selected) {
                if (!this.gmCode.contains(baseFilterItem.code)) {
                    this.gmCode.add(baseFilterItem.code)
                }
            } else this.gmCode.remove(baseFilterItem.code)
        }
        else -> {}
    }
}

/**
 * Only copies the applied dateRange into each period section; selection flags are left as they
 * are.
 */
fun List<FilterAdapterData>?.setDefaultsPeriod(currentFilters: AppliedFilterData) {
    this?.forEach { item ->
        when (item.itemType) {
            FilterItemType.PERIOD -> {
                item.dateRange = currentFilters.dateRange
            }
            else -> {}
        }
    }
}

/**
 * Selects the first entry of the first category section and deselects the rest. A null list, or
 * one with no category section, is left alone.
 */
fun List<FilterAdapterData>?.setDefaultCategorySelected() {
    this?.firstOrNull {
        it.itemType == FilterItemType.OPERATION_CATEGORY
    }?.filterData?.forEachIndexed { index, filterItem ->
        if (index == 0) {
            filterItem.selected = true
        } else filterItem.selected = false
    }
}
