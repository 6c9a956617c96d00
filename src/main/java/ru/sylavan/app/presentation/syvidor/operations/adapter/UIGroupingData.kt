/*
 * Pairs a GroupingData with whether its row shows the month header.
 */
package ru.sylavan.app.presentation.syvidor.operations.adapter

import ru.sylavan.app.domain.model.GroupingData

class UIGroupingData(
    val data: GroupingData,
    val showMonth: Boolean
)
