/*
 * Draws the under-price badges as a vertical column, each through the same renderer and separated
 * by a fixed gap.
 */
package ru.sylavan.app.presentation.product.root.ds.badges

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import badgeui.BadgeData
import app.theme.AppPaddings
import kotlinx.collections.immutable.ImmutableList
import badgeview.UnderPriceBadge

/**
 * Size is the gap between badges and defaults to the theme's small padding.
 */
@Composable
fun UnderPriceBadges(
    modifier: Modifier = Modifier,
    underPriceBadges: ImmutableList<BadgeData.UnderPriceBadge>,
    size: Dp = AppPaddings.small,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(size)
    ) {
        // List order sets the top-to-bottom order.
        underPriceBadges.forEach {
            UnderPriceBadge(null, it)
        }
    }
}
