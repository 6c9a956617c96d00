/*
 * Builds a range item from a filter, keeping only numeric values and starting the current
 * selection at the full span.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.model

import ru.sylavan.app.domain.model.Filter
import kotlin.math.ceil
import kotlin.math.floor

fun Filter.toRangeItem(): FilterRangeItem {
    // Keeps only values that parse as numbers.
    val itemsFormat = listOfValues?.filter { it.value.toFloatOrNull() != null }
    // With no numeric values the item becomes a price range, so the bounds widen to whole numbers.
    // For example, 1.5..9.2 becomes 1..10, and a null bound becomes 0.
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
