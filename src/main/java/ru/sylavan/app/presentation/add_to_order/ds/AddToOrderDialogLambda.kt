/*
 * Defines a reusable Compose lazy-list item content: 24 dp of vertical space, then a full-width
 * light grey divider inset from the start by the regular padding, usable wherever a LazyItemScope
 * lambda is expected.
 */
package ru.sylavan.app.presentation.add_to_order.ds

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.VerticalSpacer

val AddToOrderDialogLambda: @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(24.dp)
    Divider(
        modifier = Modifier.fillMaxWidth().padding(start = AppPaddings.regular),
        color = AppTheme.colors.primaryLightGrey,
    )
}
