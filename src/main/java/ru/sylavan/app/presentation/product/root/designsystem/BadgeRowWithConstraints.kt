/*
 * Places an offer badge at the left of a full-width row and a second badge at its right edge. The
 * second badge is dropped when it does not fit beside the first. Both slots are subcomposed and
 * measured in one pass, and their sizes then set the row height and the positions.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import badge.BadgeSlot
import kotlin.math.max

@Composable
fun BadgeRowWithConstraints(
    modifier: Modifier,
    offerBadge: @Composable () -> Unit,
    rightBottomCornerBadge: @Composable () -> Unit,
) {
    // Each slot is measured against the row's own constraints, and only the first child of each
    // slot is kept.
    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = { constraints ->
            val firstBadge = subcompose(BadgeSlot.OfferBadge, offerBadge)
                .map { it.measure(constraints) }
                .firstOrNull()
            val secondBadge = subcompose(BadgeSlot.RightBottomCornerBadge, rightBottomCornerBadge)
                .map { it.measure(constraints) }
                .firstOrNull()

            val maxWidth = constraints.maxWidth
            val remainingWidth = maxWidth - (firstBadge?.width ?: 0)

            // true when the second badge fits into the row next to the first one
            val secondBadgeFits = secondBadge != null && remainingWidth > secondBadge.width

            val layoutHeight = if (secondBadgeFits) {
                // A hidden second badge adds no height to the row.
                max(firstBadge?.height ?: 0, secondBadge!!.height)
            } else {
                firstBadge?.height ?: 0
            }
            val centerY = layoutHeight.div(2)
            val layoutWidth = constraints.maxWidth

            layout(layoutWidth, layoutHeight) {
                firstBadge?.place(0, centerY - firstBadge.height / 2)

                if (secondBadgeFits) {
                    secondBadge?.let {
                        // This works out to maxWidth minus the badge width, which puts the badge
                        // flush right. With maxWidth 300, a first badge 120 wide and a second 80
                        // wide, remaining is 180 and x is 220. A second badge 180 wide would be
                        // dropped, because the fit test is strict.
                        val secondBadgeX = (firstBadge?.width ?: 0) + remainingWidth - it.width
                        val secondBadgeY = centerY - it.height / 2
                        it.place(secondBadgeX, secondBadgeY)
                    }
                }
            }
        }
    )
}
