/*
 * Lists the kinds of filter section. Each kind carries the string resource shown as its section
 * title, and the delegates use the kind to decide which rows they draw.
 */
package ru.sylavan.app.presentation.syvidor.filter.common_adapter

import androidx.annotation.StringRes
import ru.sylavan.app.R

enum class FilterItemType(@StringRes val title: Int) {
    OPERATION_CATEGORY(R.string.operations_history),
    BUY_METHOD(R.string.receiving_method),
    ORDER_STATUS(R.string.operation_status_title),
    OPERATION_TYPE(R.string.operation_type_title),
    GM(R.string.store),
    PERIOD(R.string.operation_date_range)
}
