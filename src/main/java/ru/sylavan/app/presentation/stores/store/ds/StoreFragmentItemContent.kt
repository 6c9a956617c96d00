/*
 * Provides one shared composable that places an empty vertical gap, as tall as
 * AppPaddings.itemSpacing, inside a lazy list item.
 */
package ru.sylavan.app.presentation.stores.store.ds

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import androidx.compose.foundation.lazy.LazyItemScope

// Store list item sized by the theme's item spacing.
internal class StoreFragmentItemContent private constructor() {

    @Composable
    operator fun invoke(scope: LazyItemScope) =
        Spacer(Modifier.height(AppPaddings.itemSpacing))

    companion object {
        // The single shared instance, and the only way to call this, since the constructor is
        // private.
        val instance = StoreFragmentItemContent()
    }
}
