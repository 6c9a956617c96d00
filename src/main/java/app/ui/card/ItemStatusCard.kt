package app.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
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

@Composable
fun ItemStatusCard(modifier: Modifier, data: CardItem) {
    val appColors = AppThemeLocal.current

    // The status color fills the title box and also tints the subtitle text.
    val color = when (data.status) {
        CardStatus.SUCCESS -> appColors.primaryRed
        CardStatus.SUCCESS_WITHOUT_DATE -> appColors.regularOrange
        // A failed card gets a white title box under white title text.
        CardStatus.FAILED -> appColors.regularWhite
    }

    val cardColor = appColors.primaryUltraLightGrey

    // Elevated cards are raised above the default level.
    val elevation = if (data.elevated)
        AppDimens.elevationRaised
    else
        AppDimens.elevationDefault

    // The card, the row inside it and the title box all depend on data.width for their size.
    val cardModifier = Modifier
        .width(data.width)

    ElevatedCard(
        cardModifier,
        shape = data.shape,
        colors = CardDefaults.elevatedCardColors().copy(containerColor = cardColor),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = elevation)
    ) {
        Row(
            modifier = Modifier.width(data.width),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title box is clipped to the card shape so its colored background follows the
            // card's rounded outline.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxHeight()
                    .graphicsLayer {
                        // Clipping must come before background, or the color would paint outside
                        // the shape.
                        clip = true
                        shape = data.shape
                    }
                    .background(color)
            ) {
                Text(
                    text = data.title,
                    modifier = data.titleModifier,
                    color = appColors.regularWhite,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = data.textStyle
                )
            }
            // Both a null and an empty subtitle hide the second text entirely instead of leaving
            // an empty line.
            if (!data.subtitle.isNullOrEmpty()) {
                Text(
                    text = data.subtitle,
                    modifier = data.subtitleModifier,
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = data.textStyle
                )
            }
        }
    }
}
