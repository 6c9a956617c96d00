package underpricebadge

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import badgeui.BadgeData
import iconbadge.BadgeIcon

/** An under-price badge: its icon with the additional text beside it. */
@Composable
fun UnderPriceBadge(modifier: Modifier?, badge: BadgeData.UnderPriceBadge) {
    Row(modifier = modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        BadgeIcon(Modifier.clip(badge.cornerShape), badge.iconURL, badge.cacheKey, badge.badgeConstraints)
        Text(text = badge.text, style = badge.textStyle)
    }
}
