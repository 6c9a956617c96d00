/*
 * A parcelable filter entry: code, display name and item type are fixed, while selected is
 * mutable, starts false, and can be toggled on the same instance.
 */
package ru.sylavan.app.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.FilterItemType

@Parcelize
data class BaseFilterItem(
    val code: String,
    val name: String,
    var selected: Boolean = false,
    val itemType: FilterItemType
) : Parcelable
