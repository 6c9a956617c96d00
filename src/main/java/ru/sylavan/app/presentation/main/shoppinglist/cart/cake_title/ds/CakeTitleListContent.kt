/*
 * Builds the lazy list of the cake inscription sheet in three parts: a header item, one
 * single-line text field per inscription, and the apply button last. Each field's edits and
 * close-icon taps are bound to that field's index before they reach the shared callbacks.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import ru.sylavan.app.R
import app.theme.AppDimens

private class CakeTitleListContent(
    private val inscriptions: kotlinx.collections.immutable.ImmutableList<String>,
    private val sheet: CakeTitleBottomSheetDS,
    private val onInscriptionChanged: (Int, String) -> Unit,
    private val onIndexClick: (Int) -> Unit,
    private val onApply: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "IconTitleSubtitleBottomSheetHeader") {
            ItemContent()
        }
        // Rows are keyed by position, not by text, so several equal inscriptions, such as many
        // empty ones, still get distinct keys.
        scope.itemsIndexed(
            items = inscriptions,
            key = IndexKeyMapper,
        ) { index, inscription ->
            ItemInputText(
                value = inscription,
                onValueChange = IndexedValueCallback(onInscriptionChanged, index),
                trailingIcon = R.drawable.ic_close,
                onItemClick = IndexClickAction(onIndexClick, index),
                maxLines = 1,
                horizontalPadding = AppDimens.contentPadding,
                parentName = sheet
            )
        }
        scope.item(key = "GSimpleButton") {
            ApplyButtonContent(onApply)
        }
    }
}
