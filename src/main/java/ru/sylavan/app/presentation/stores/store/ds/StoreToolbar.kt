/*
 * Draws the store screen's top bar: a full-width column of fixed height and theme background. Its
 * row holds a spacer, an icon button wired to onLeftIconClick whose content comes from
 * StoreToolbarBackIconContent.instance(), another spacer, and then the caller's title content. A
 * light grey divider is drawn beneath the row only when showDivider is true. A preview renders the
 * bar inside AppTheme with empty callbacks.
 */
package ru.sylavan.app.presentation.stores.store.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppDimens
import theme.AppTheme
import app.theme.AppThemeLocal
import app.ui.compose.HorizontalSpacer
import app.ui.compose.withTestTag
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.ui.draw.clipToBounds

@Composable
internal fun StoreToolbar(
    modifier: Modifier = Modifier,
    onLeftIconClick: () -> Unit,
    titleBlock: @Composable (RowScope.() -> Unit),
    showDivider: Boolean
) {
    // Height is fixed by AppDimens.toolbarHeight; the test tags on the toolbar and the left icon are what UI
    // tests look up.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(AppDimens.toolbarHeight)
            .background(AppThemeLocal.current.primaryLvl1, shape = RectangleShape)
            .withTestTag("proto_toolbar"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row takes the column's whole size and clips any child that overflows it, so a long
        // title block cannot draw outside the bar.
        Row(
            modifier = Modifier.fillMaxSize().clipToBounds(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HorizontalSpacer(AppDimens.toolbarSpacing)
            IconButton(
                onClick = onLeftIconClick,
                modifier = Modifier.withTestTag("proto_toolbar_left_icon").size(AppDimens.toolbarIconSize)
            ) {
                StoreToolbarBackIconContent.instance()
            }

            HorizontalSpacer(AppDimens.toolbarSpacing)
            // titleBlock runs with RowScope as its receiver, so the caller can use row modifiers
            // such as weight to size the title within the remaining space.
            titleBlock()
        }
        // The divider is placed after the row inside the column, so it sits at the bottom edge of
        // the bar.
        if (showDivider) {
            HorizontalDivider(color = AppThemeLocal.current.primaryLightGrey)
        }
    }
}

/**
 * Preview only: both callbacks are empty, so clicks do nothing.
 */
@Preview
@Composable
private fun StoreToolbarPreview() {
    AppTheme(false) {
        StoreToolbar(
            onLeftIconClick = {},
            titleBlock = {},
            showDivider = true
        )
    }
}
