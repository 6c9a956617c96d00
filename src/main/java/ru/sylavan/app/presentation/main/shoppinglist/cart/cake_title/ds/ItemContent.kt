package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cake.ui.CakeBottomSheet
import app.theme.AppDimens

/**
 * Sheet header with the pencil icon and no second argument.
 */
@Composable
internal fun LazyItemScope.ItemContent() {
    CakeBottomSheet(
        AppDimens.contentPadding,
        null,
        header = {
            PencilIconContent()
        },
    )
}
