/*
 * Builds a StoreToolbar with the fixed-text title, a no-op back click and the divider shown, where
 * titleBlock forwards its RowScope receiver to the title content.
 */
package ru.sylavan.app.presentation.stores.store.ds

import androidx.compose.runtime.Composable

internal class StoreToolbarPreviewContent private constructor() {

    @Composable
    operator fun invoke() =
        StoreToolbar(
            titleBlock = { StoreToolbarTitleContent.Companion.instance(this) },
            onLeftIconClick = NoOpAction.NOOP,
            showDivider = true
        )

    companion object {
        val instance = StoreToolbarPreviewContent()
    }
}
