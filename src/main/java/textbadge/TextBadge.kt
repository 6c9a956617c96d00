/*
 * Maps the badge colour to a pair of background and text colours from the theme, then draws the
 * badge text on one ellipsized line inside a rounded background.
 */
package textbadge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppThemeLocal
import badgeui.BadgeData

/** Background and text colours of a badge colour. */
@Composable
internal fun BadgeData.BadgeColor.colors(): Pair<Color, Color> {
    val colors = AppThemeLocal.AppColorsKey.current
    return when (this) {
        // The dark badge uses black at 70% alpha, so whatever lies behind it shows through.
        BadgeData.BadgeColor.DARK -> colors.regularBlack.copy(0.7f) to colors.regularWhite
        BadgeData.BadgeColor.LIGHT -> colors.regularWhite to colors.regularBlack
        BadgeData.BadgeColor.LILAC -> colors.regularLilac to colors.regularWhite
        BadgeData.BadgeColor.PURPLE -> colors.secondarySoftPurple to colors.regularWhite
    }
}

/** A one-line text badge of the badge's colour. */
@Composable
fun TextBadge(modifier: Modifier?, badge: BadgeData.TextBadge) {
    val (background, foreground) = badge.color.colors()
    // Order matters in this chain. The height is fixed before the background, so the background
    // fills that height. textModifier comes after, so any padding in it sits inside the
    // background. wrapContentHeight comes last and centres the single line vertically within the
    // fixed height.
    Text(
        text = badge.text,
        style = badge.textStyle,
        color = foreground,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = (modifier ?: Modifier)
            .height(badge.badgeHeight)
            .background(background, badge.cornerShape)
            .then(badge.textModifier)
            .wrapContentHeight(),
    )
}
