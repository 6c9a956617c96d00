package app.ui.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppDimens
import app.theme.AppThemeLocal
import badgeui.BadgeData

@Composable
fun TextTextBadge(
    modifier: Modifier = Modifier,
    badge: BadgeData.TextTextBadge,
) {
    // isLeft only picks the card's resting elevation; colours and shape are the same either way.
    val elevation = if (badge.isLeft) AppDimens.raisedElevation else AppDimens.flatElevation
    // The fixed height comes before the caller's modifier, and requiredHeight ignores incoming
    // constraints, so the caller cannot resize the card.
    ElevatedCard(
        modifier = Modifier
            .requiredHeight(badge.height)
            .then(modifier),
        shape = badge.cornerShape,
        colors = CardDefaults.elevatedCardColors()
            .copy(containerColor = AppThemeLocal.appColors.current.surface),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = elevation),
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // First-text cell: the accent fill is clipped to the badge shape so it follows the card's
            // rounded edge.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .graphicsLayer {
                        clip = true
                        shape = badge.cornerShape
                    }
                    .background(AppThemeLocal.appColors.current.accent),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = badge.text1,
                    modifier = badge.text1Modifier,
                    color = AppThemeLocal.appColors.current.onAccent,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = badge.textStyle,
                )
            }
            // Both texts keep to one line with an ellipsis, so a long first or second text cannot grow
            // the fixed height.
            Text(
                text = badge.text2,
                modifier = badge.text2Modifier,
                color = AppThemeLocal.appColors.current.accent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = badge.textStyle,
            )
        }
    }
}
