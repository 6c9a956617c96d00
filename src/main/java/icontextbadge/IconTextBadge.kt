package icontextbadge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppThemeLocal
import badgeui.BadgeData
import iconbadge.BadgeIcon

/** A badge icon followed by its text, on a dark or lilac background. */
@Composable
fun IconTextBadge(modifier: Modifier?, badge: BadgeData.IconTextBadge) {
    val colors = AppThemeLocal.AppColorsKey.current
    val background = when (badge.tone) {
        BadgeData.BadgeTone.DARK -> colors.regularBlack.copy(0.7f)
        BadgeData.BadgeTone.LILAC -> colors.regularLilac
    }
    Row(
        modifier = (modifier ?: Modifier).background(background, badge.cornerShape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BadgeIcon(Modifier, badge.iconURL, badge.cacheKey, badge.badgeConstraints)
        Text(text = badge.text, style = badge.textStyle, color = colors.regularWhite, maxLines = 1, modifier = badge.textModifier)
    }
}
