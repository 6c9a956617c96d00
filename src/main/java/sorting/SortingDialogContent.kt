/*
 * Shows SortingDialogScreen with the given SortingDialogDS as receiver, fixed to popularity
 * sorting, not an AI search result, and with option clicks ignored by SortOptionNoOp.
 */
package sorting

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.main.catalog.productlist.dialog.ds.SortingDialogDS
import ru.sylavan.app.presentation.model.CatalogSortOptions

@Composable
fun SortingDialogContent(
    sortingDialogDs: SortingDialogDS,
) {
    with(sortingDialogDs) {
        SortingDialogScreen(
            sortingOption = CatalogSortOptions.BY_POPULARITY,
            isAiSearchResult = false,
            onOptionCLick = SortOptionNoOp
        )
    }
}
