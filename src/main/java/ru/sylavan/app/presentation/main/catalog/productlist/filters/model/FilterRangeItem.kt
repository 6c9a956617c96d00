/*
 * Models a min–max range filter whose current selection is kept in one of two forms. A price
 * range, marked by an empty value list, stores floats in currentStepFrom and currentStepTo. Any
 * other range stores strings in currentValueFrom and currentValueTo. isValuesDefault and
 * setCurrentRange both branch on isPriceRange, so they read and write the same pair of fields.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.model

import ru.sylavan.app.domain.model.FilterValue
import ru.sylavan.app.extension.java.util.dropZeroFractionalPart

data class FilterRangeItem(
    val id: String,
    val title: String,
    var minValue: Float,
    var maxValue: Float,
    val step: Float,
    val listOfValues: List<FilterValue>,
    val classifierId: String,
    val totalCount: Int,
    /** для ценового диапазона (пустой listOfValues) используются currentStepFrom и currentStepTo,
     * иначе currentValueFrom и currentValueTo **/
    var currentStepFrom: Float,
    var currentStepTo: Float,
    var currentValueFrom: String,
    var currentValueTo: String,
) {
    fun isPriceRange(): Boolean = listOfValues.isEmpty()

    /**
     * Compares the given bounds with the active pair. Price ranges use exact float equality. Other
     * ranges format the floats the same way setCurrentRange stores them, so a pair just written by
     * setCurrentRange(from, to) compares equal here.
     */
    fun isValuesDefault(from: Float, to: Float): Boolean {
        if (isPriceRange()) {
            if (currentStepFrom == from && currentStepTo == to)
                return true
        } else {
            if (currentValueFrom == from.toString().dropZeroFractionalPart()
                && currentValueTo == to.toString().dropZeroFractionalPart()) {
                return true
            }
        }
        return false
    }

    /**
     * Writes only the fields of the active form and leaves the other pair unchanged.
     */
    fun setCurrentRange(from: Float, to: Float) {
        if (isPriceRange()) {
            currentStepFrom = from
            currentStepTo = to
        } else {
            currentValueFrom = from.toString().dropZeroFractionalPart()
            currentValueTo = to.toString().dropZeroFractionalPart()
        }
    }
}
