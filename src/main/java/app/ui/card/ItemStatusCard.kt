/*
 * Draws an offer badge as an elevated light-grey card of fixed height holding a row: a colored
 * title box and, when present, a subtitle. Colors come from the theme in AppThemeLocal and are
 * picked by the badge's accent, while shape, height, text style and text modifiers all come from
 * OfferBadgeData. The title box is clipped to the same shape as the card.
 */
package app.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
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
import offerbadge.OfferBadgeAccent
import offerbadge.OfferBadgeData

@Composable
fun OfferBadge(modifier: Modifier, data: OfferBadgeData) {
    val appColors = AppThemeLocal.current

    // The accent color fills the title box and also tints the subtitle text.
    val color = when (data.backgroundColor) {
        // The when has no else branch, so adding an accent value won't compile until it is mapped
        // here.
        OfferBadgeAccent.RED -> appColors.primaryRed
        OfferBadgeAccent.ORANGE -> appColors.regularOrange
        // A white-accent badge gets a white title box, so its title text is drawn black.
        OfferBadgeAccent.WHITE -> appColors.regularWhite
    }

    // The card background stays the same grey for every accent; only the title box and subtitle
    // change color.
    val cardColor = appColors.primaryUltraLightGrey

    // Badges with a visible shadow are raised above the default level.
    val elevation = if (data.isShadowVisible)
        AppDimens.elevationRaised
    else
        AppDimens.elevationDefault

    // The card, the row inside it and the title box all depend on data.badgeHeight for their size.
    val cardModifier = modifier
        .height(data.badgeHeight)

    // Copying the default elevated colors keeps their other values and replaces only the container
    // color.
    ElevatedCard(
        cardModifier,
        shape = data.offerShape,
        colors = CardDefaults.elevatedCardColors().copy(containerColor = cardColor),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = elevation)
    ) {
        Row(
            modifier = Modifier.height(data.badgeHeight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxHeight()
                    .graphicsLayer {
                        // The clip comes before background in the chain, so the fill is drawn
                        // inside offerShape instead of as a rectangle.
                        clip = true
                        shape = data.offerShape
                    }
                    .background(color)
            ) {
                Text(
                    text = data.mainText,
                    modifier = data.textFirstLineModifier,
                    color = if (data.backgroundColor == OfferBadgeAccent.WHITE) appColors.primaryBlack else appColors.regularWhite,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = data.textStyle
                )
            }
            // A null or empty subtitle is skipped, leaving only the title box; the check also
            // smart-casts additionalText to non-null for the Text below.
            if (!data.additionalText.isNullOrEmpty()) {
                Text(
                    text = data.additionalText,
                    modifier = data.textSecondLineModifier,
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = data.textStyle
                )
            }
        }
    }
}
