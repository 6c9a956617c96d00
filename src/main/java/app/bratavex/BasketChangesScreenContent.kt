/*
 * Lays out the basket changes sheet body as a list of grouped products above a primary submit
 * button. The caller owns sheetState, which holds the list's scroll position and can be read
 * elsewhere, and onSubmit, which the button runs on click. For each entry of
 * uiState.groupProducts, the list gets a header item showing the entry's first value, followed by
 * whatever BasketChangeCategoryListItem adds for its second value.
 */
package app.bratavex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.counter.ButtonType
import app.counter.SimpleButton
import app.theme.AppPaddings
import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds.BasketChangeCategoryListItem
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds.BasketChangesUiState
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views.CartCategoryHeader

@Composable
fun BasketChangesScreenContent(
    sheetState: LazyListState,
    onSubmit: () -> Unit,
    uiState: BasketChangesUiState
) {
    Column {
        // The list takes what it needs up to the space the submit button leaves below it.
        LazyColumn(
            modifier = Modifier.weight(1f, fill = false),
            state = sheetState,
        ) {
            // When groupProducts is null the loop is skipped, so the list is empty and only the
            // button is shown.
            uiState.groupProducts?.forEachIndexed { i, it ->
                item {
                    CartCategoryHeader(
                        it.first,
                        modifier = Modifier.padding(horizontal = AppPaddings.standard),
                    )
                }
                // The string joins the zero-based group index and the header value, so index 1
                // with header "Milk" gives "1 + Milk", and two groups with the same header still
                // get different strings.
                BasketChangeCategoryListItem(
                    Modifier.padding(horizontal = AppPaddings.standard),
                    i.toString() + " + " + it.first,
                    it.second,
                )
            }
        }
        SimpleButton(
            modifier = Modifier
                .padding(
                    top = AppPaddings.standard,
                )
                .padding(horizontal = AppPaddings.standard),
            text = stringResource(R.string.basket_changes_submit),
            type = ButtonType.Primary,
            onClick = onSubmit,
        )
    }

}
