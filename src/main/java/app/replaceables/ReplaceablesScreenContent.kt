/*
 * Lays out the replaceables screen body as a Column, with a padded, full-width LazyColumn filled
 * by ReplaceablesLazyList and an apply bar beneath it. Content appears only when enabled is false.
 * With enabled true, invoke emits nothing. The apply bar depends on coroutineScope, an AppError?
 * despite its name: it is shown only when that value is null. The list's scroll position lives in
 * the caller's listState.
 */
package app.replaceables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.counter.BottomButtons
import app.deeplink.AppError
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NonReplaceableItemDomain
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementBottomSheetBS
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementUIState

class ReplaceablesScreenContent(
    private val enabled: Boolean,
    private val listState: LazyListState,
    private val coroutineScope: AppError?,
    private val onApply: () -> Unit,
    private val changed: Int,
    private val state: ReplaceablesManagementUIState,
    private val onItemSelected: (NonReplaceableItemDomain) -> Unit,
    private val bottomSheet: ReplaceablesManagementBottomSheetBS,
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Everything below runs only when enabled is false.
        if (!enabled) {
            Column {
                // The caller's padding is applied to the list alone, not to the bottom bar under
                // it.
                LazyColumn(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxWidth(),
                    state = listState,
                    content = ReplaceablesLazyList(
                        state = state,
                        onItemSelected = onItemSelected,
                        changed = changed,
                        bottomSheet = bottomSheet,
                    )
                )
                // A non-null coroutineScope hides the apply bar entirely, while the list still
                // shows.
                if (coroutineScope == null)
                    // remember, keyed on onApply, reuses one RunAction until onApply changes.
                    // Inside this branch enabled is false, so the button's enabled argument is
                    // always true.
                    BottomButtons.BottomBar(text = stringResource(R.string.apply), onSubmit = remember(onApply) { RunAction(onApply) }, enabled = !enabled)
            }
        }
    }
}
