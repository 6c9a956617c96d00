/*
 * Supplies a composable lambda that renders SortOptionsUIItem for
 * CatalogSortOptions.BY_POPULARITY, with a no-op handler and the last flag set to true.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.model.CatalogSortOptions

internal object SortOptionsUIItemLambda {

    val instance: @Composable () -> Unit = {
        SortOptionsUIItem(Modifier, CatalogSortOptions.BY_POPULARITY, {}, true)
    }

}
