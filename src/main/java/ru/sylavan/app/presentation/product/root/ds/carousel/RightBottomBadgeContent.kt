package ru.sylavan.app.presentation.product.root.ds.carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cornerbadge.BadgeData
import iconbadge.IconBadge
import labelbadge.LabelBadge
import missionbadge.MissionBadge
import ru.sylavan.app.presentation.product.root.ds.badges.BadgesUiState
import stickerbadge.StickerBadge

/**
 * Draws the bottom-right corner badge by its BadgeData subtype; nothing is drawn when it is null.
 */
internal class RightBottomBadgeContent(
    private val badgesState: BadgesUiState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is drawn for a missing badge or an unknown subtype.
        when (val badge = badgesState.rightBottomCornerBadge) {
            is BadgeData.Mission -> MissionBadge(Modifier, badge)
            is BadgeData.Label -> LabelBadge(Modifier, badge)
            is BadgeData.Icon -> IconBadge(Modifier, badge)
            is BadgeData.Sticker -> StickerBadge(Modifier, badge)
            else -> Unit
        }
    }
}
