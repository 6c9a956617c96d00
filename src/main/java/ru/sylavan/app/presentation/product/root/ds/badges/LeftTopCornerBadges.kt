/*
 * Stacks a product's corner badges vertically, picking a renderer for each badge by its runtime
 * type.
 */
package ru.sylavan.app.presentation.product.root.ds.badges

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import badgeui.BadgeData
import badgeui.LeftTopCornerBadge
import app.badge2.IconBadge
import app.badge.IconTextBadge
import kotlinx.collections.immutable.ImmutableList
import textbadge.TextBadge

/**
 * Size sets the gap between badges, not their dimensions; an empty list draws an empty column.
 */
@Composable
fun LeftTopCornerBadges(
    modifier: Modifier = Modifier,
    badges: ImmutableList<LeftTopCornerBadge>,
    size: Dp,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(size)
) {
    badges.forEach {
        // Badges are drawn in list order, top first; an element matching no branch draws nothing.
        when (it) {
            is BadgeData.IconBadge -> IconBadge(badge = it)
            is BadgeData.TextBadge -> TextBadge(null, it)
            is BadgeData.IconTextBadge -> IconTextBadge(null, it)
        }
    }
}
