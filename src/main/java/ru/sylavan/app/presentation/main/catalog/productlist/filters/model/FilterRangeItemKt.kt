package ru.sylavan.app.presentation.main.catalog.productlist.filters.model

import ru.sylavan.app.domain.model.Filter
import s.c0.s_2
import kotlin.math.ceil
import kotlin.math.floor

fun Filter.toRangeItem(): FilterRangeItem {
    // Keeps only values for which s_2.f is not null.
    val itemsFormat = listOfValues?.filter { s_2.f(it.value) != null }
    // With no kept values, the bounds are widened outward to whole numbers, e.g. 12.3..45.6
    // becomes 12..46.
    val isRound = itemsFormat.isNullOrEmpty()
    val min = if (isRound) floor(minValue ?: 0f) else minValue ?: 0f
    val max = if (isRound) ceil(maxValue ?: 0f) else maxValue ?: 0f
    return FilterRangeItem(
        id = id,
        title = name,
        minValue = min,
        maxValue = max,
        step = 0f,
        listOfValues = itemsFormat ?: emptyList(),
        classifierId = "",
        totalCount = 0,
        currentStepFrom = min,
        currentStepTo = max,
        currentValueFrom = itemsFormat?.firstOrNull()?.value?: "0",
        currentValueTo = itemsFormat?.lastOrNull()?.value?: "0"
    )
}
