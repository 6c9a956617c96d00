package ru.sylavan.app.presentation.product.root.ds.carousel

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
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.E()
        } else {
            if (badgesState.rightBottomCornerBadge != null) {
                // Each branch opens its own group with a distinct key and closes it with J, so
                // switching badge type replaces the content instead of reusing the slots of
                // another type.
                when (badgesState.rightBottomCornerBadge) {
                    is BadgeData.Mission -> {
                        composer.v(
                            -2021538766
                        )
                        // The property is cast again in each branch because the smart cast from
                        // the when subject is not applied to it.
                        MissionBadge(
                            null,
                            badgesState.rightBottomCornerBadge as BadgeData.Mission,
                            composer,
                            0,
                            1
                        )
                        composer.J()
                    }

                    is BadgeData.Label -> {
                        composer.v(
                            -2021538569
                        )
                        LabelBadge(
                            null,
                            badgesState.rightBottomCornerBadge as BadgeData.Label,
                            composer,
                            0
                        )
                        composer.J()
                    }

                    is BadgeData.Icon -> {
                        composer.v(
                            -2021538368
                        )
                        IconBadge(
                            null,
                            badgesState.rightBottomCornerBadge as BadgeData.Icon,
                            composer,
                            0
                        )
                        composer.J()
                    }

                    is BadgeData.Sticker -> {
                        composer.v(
                            -2021538163
                        )
                        StickerBadge(
                            null,
                            badgesState.rightBottomCornerBadge as BadgeData.Sticker,
                            composer,
                            0
                        )
                        composer.J()
                    }

                    else -> {
                        // Unknown subtypes still open and close an empty group, keeping the group
                        // structure balanced with the other branches.
                        composer.v(-2021538002)
                        composer.J()
                    }
                }
            }
        }
    }
}
