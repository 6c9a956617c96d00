/*
 * Holds display data for one range filter: id, title, bounds, accuracy and the current from/to
 * positions, both as numbers and as text.
 */
package ru.sylavan.app.presentation.main.filters.model

class RangeUIDataItem(
    val id: String,
    val title: String,
    val currentStepFromAsString: String,
    val currentStepFrom: Float,
    val currentStepToAsString: String,
    val currentStepTo: Float,
    val accuracy: Int,
    val minValue: Float,
    val maxValue: Float,
)
