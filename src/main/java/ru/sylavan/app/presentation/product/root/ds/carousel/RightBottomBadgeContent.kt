/*
 * Picks the composable for the bottom-right corner badge by the BadgeData subtype held in the
 * badge state. Icon, text, icon-with-text and two-text badges each go to their own composable with
 * a plain Modifier.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import badgeui.BadgeData
import app.badge2.IconBadge
import app.badge.IconTextBadge
import ru.sylavan.app.presentation.product.root.ds.badges.BadgesUiState
import textbadge.TextBadge
import app.ui.badge.TextTextBadge

internal class RightBottomBadgeContent(
    private val badgesState: BadgesUiState,
) {
    /**
     * The badge is read once into the when subject, so every branch sees it smart-cast to its
     * matching subtype.
     */
    @Composable
    operator fun invoke() {
        // Nothing is drawn for a missing badge or an unknown subtype.
        when (val badge = badgesState.rightBottomCornerBadge) {
            is BadgeData.IconBadge -> IconBadge(Modifier, badge)
            is BadgeData.TextBadge -> TextBadge(Modifier, badge)
            is BadgeData.IconTextBadge -> IconTextBadge(Modifier, badge)
            is BadgeData.TextTextBadge -> TextTextBadge(Modifier, badge)
            else -> Unit
        }
    }
}
