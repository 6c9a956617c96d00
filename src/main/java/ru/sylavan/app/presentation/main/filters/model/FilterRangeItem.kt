/*
 * Holds a range filter in whole accuracy steps and converts the user's selection back to a domain
 * FilterRange in real units.
 */
package ru.sylavan.app.presentation.main.filters.model

import java.math.BigDecimal

import ru.sylavan.app.domain.model.FilterRange

/**
 * List item for a range filter; values are kept in accuracy steps.
 */
data class FilterRangeItem(
    override val id: String,
    override val isDividerVisible: Boolean,
    val title: String,
    val minValue: Float,
    val maxValue: Float,
    val accuracy: Int,
    val currentStepFrom: Float,
    val currentStepTo: Float,
    val currentStepFromAsString: String,
    val currentStepToAsString: String,
    val steps: Int
) : FilterItem {

    fun toFilterRange(): FilterRange? {
        // A selection that covers the whole range sets no restriction, so null is returned.
        if (currentStepFrom == minValue && currentStepTo == maxValue) {
            return null
        }
        val step = powStep(accuracy)
        // Dividing by 10^accuracy undoes the scaling, e.g. step 125 with accuracy 1 gives 12.5.
        val from = BigDecimal(currentStepFrom.toString()).divide(step)
        val to = BigDecimal(currentStepTo.toString()).divide(step)
        return FilterRange(
            id,
            title,
            from.toFloat(),
            to.toFloat()
        )
    }
}
