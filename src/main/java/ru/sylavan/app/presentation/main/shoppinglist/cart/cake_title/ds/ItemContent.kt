package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cake.ui.CakeBottomSheet
import app.theme.AppDimens

/**
 * Sheet header with the pencil icon and a plain modifier.
 */
@Composable
internal fun LazyItemScope.ItemContent() {
    CakeBottomSheet(
        AppDimens.contentPadding,
        Modifier,
        content = {
            PencilIconContent()
        },
    )
}
