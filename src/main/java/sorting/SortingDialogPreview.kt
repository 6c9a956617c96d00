/*
 * Renders SortingDialogScreenPreview with the given SortingDialogDS as receiver, adding no
 * arguments.
 */
package sorting

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.main.catalog.productlist.dialog.ds.SortingDialogDS

@Composable
fun SortingDialogPreview(
    sortingDialogDs: SortingDialogDS,
) {
    with(sortingDialogDs) {
        SortingDialogScreenPreview()
    }
}
