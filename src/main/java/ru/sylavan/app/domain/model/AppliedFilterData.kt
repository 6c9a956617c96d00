/*
 * Holds the filters applied to operations: type, optional date range, category code, three code
 * lists and an operation code.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.domain.opearations.OperationsInteractor.OperationType
import ru.sylavan.app.presentation.syvidor.model.DateRange

data class AppliedFilterData(
    var type: OperationType = OperationType.ALL,
    var dateRange: DateRange? = null,
    var categoryCode: String? = "-1",
    val buyCode: MutableList<String> = mutableListOf(),
    val statusCode: MutableList<String> = mutableListOf(),
    var operationCode: String? = null,
    val gmCode: MutableList<String> = mutableListOf(),
) {
    /**
     * The result is true only when every field is at its default. Both null and "-1" count as no
     * category, and the lists are compared by content, so any empty list passes.
     */
    fun isClear(): Boolean {
        return type == OperationType.ALL
                && dateRange == null
                && (categoryCode == null || categoryCode == "-1")
                && buyCode == mutableListOf<String>()
                && statusCode == mutableListOf<String>()
                && operationCode == null
                && gmCode == mutableListOf<String>()
    }
}
