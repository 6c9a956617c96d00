/*
 * Lays out the basket merge sheet as a padded column: a lazy list filled by VelreRexLazyContent on
 * the shared list state, followed by a bottom bar with submit and cancel buttons. Submit runs
 * onSubmit and cancel runs onCancel, and both button labels come from string resources.
 */
package app.velrerex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.counter.BottomButtons
import app.theme.AppPaddings
import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.VelreRexBottomSheetDS
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.BasketUiState

@Composable
fun VelreRexContent(
    padding: PaddingValues,
    listState: LazyListState,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    state: BasketUiState,
    screen: VelreRexBottomSheetDS,
) {
    Column(modifier = Modifier.padding(padding)) {
        LazyColumn(
            modifier = m1.s_2.a(Modifier, 1.0F).padding(AppPaddings.contentPadding),
            state = listState
        ) {
            VelreRexLazyContent(state, screen)
        }
        val merge: String = stringResource(R.string.basket_combination_submit)
        // onSubmit is wrapped in VelreRexCancelAction, which just invokes it; remember keyed on
        // onSubmit keeps the same wrapper across recompositions until onSubmit changes.
        val onMergeClick = remember(onSubmit) { VelreRexCancelAction(onSubmit) }
        val mergeLaterClick = stringResource(R.string.basket_combination_cancel)
        // The negative button gets a fresh lambda on each composition that calls onCancel.
        BottomButtons.BottomBar(
            positiveNavigate = merge,
            onPositiveClick = onMergeClick,
            negativeNavigate = mergeLaterClick,
            onNegativeClick = { onCancel() }
        )
    }
}
