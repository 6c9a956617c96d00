/*
 * Carries lists of filter options and a loadMore flag. @Parcelize makes the class Parcelable, so
 * it can be passed in a Bundle or an Intent.
 */
package ru.sylavan.app.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterData(
    val operationCategory: List<BaseFilterItem>,
    val buyMethod: List<BaseFilterItem>,
    val operationType: List<BaseFilterItem>,
    val orderStatus: List<BaseFilterItem>,
    val gm: List<BaseFilterItem>,
    val loadMore: Boolean
) : Parcelable
