/*
 * Fills one lazy-list item slot with a placeholder box; invoke is an extension on LazyItemScope.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.PlaceholderBox

class ScrollableOblevexToolbarItem1 {

    /**
     * As a LazyItemScope extension, this can only be called inside a lazy list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        PlaceholderBox()
    }

}
