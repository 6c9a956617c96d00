/*
 * Supplies a composable lambda that renders RangeUIItem with a fixed FilterRangeItem and no-op
 * handlers for all six callbacks.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.main.filters.model.FilterRangeItem

internal object RangeUIItemLambda {

    val instance: @Composable () -> Unit = {
        RangeUIItem(Modifier, FilterRangeItem(
            "123",
            false,
            "title",
            0f,
            100f,
            1,
            0f,
            30f,
            "0",
            "30",
            9,
        ), {}, {}, { _, _ -> }, { _, _ -> }, { _, _, _ -> }, {})
    }

}
