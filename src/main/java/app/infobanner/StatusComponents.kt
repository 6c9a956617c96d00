/*
 * Renders a full-width status card: a white rounded box washed with a translucent tint, a coloured
 * strip along its left edge, and a padded row holding a spacer and the message text. StatusText
 * first maps the TextColor choice to a pair of colours: the opaque strip colour, and the same
 * colour at 25% alpha for the overlay. It then builds the nested boxes from that pair.
 */
package app.infobanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import app.theme.AppDimens
import theme.LocalAppColors
import app.ui.compose.paddedSpacer
import app.ui.compose.parseColorOrDefault
import theme.AppTheme

@Composable
fun StatusText(
    modifier: Modifier = Modifier,
    textColor: TextColor = TextColor.PrimaryColor,
    text: String
) {

    val colors = LocalAppColors.current

    // first: strip color, second: translucent overlay color
    val (backgroundColor, statusColor) = when (textColor) {
        TextColor.PrimaryColor -> colors.secondaryPeach to colors.secondaryPeach.copy(alpha = 0.25f)

        TextColor.SecondaryColor -> colors.secondarySoftGreen to colors.secondarySoftGreen.copy(alpha = 0.25f)

        TextColor.DisabledColor -> colors.secondaryCarmine to colors.secondaryCarmine.copy(alpha = 0.25f)

        is TextColor.CustomColor -> {
            val defaultColor = colors.secondaryPeach
            // The custom string is parsed with peach passed as the default, and the pair is then
            // built the same way as for the fixed cases.
            val secondaryDefaultColor = parseColorOrDefault(
                hexColor = textColor.color,
                defaultColor = defaultColor
            )

            secondaryDefaultColor to secondaryDefaultColor.copy(alpha = 0.25f)
        }
    }

    Box {
        Box(
            modifier = modifier
                .height(intrinsicSize = IntrinsicSize.Min)
                .fillMaxWidth()
                .graphicsLayer {
                    // Clipping in the graphics layer cuts the white background and the overlay
                    // rectangle to the rounded corners.
                    clip = true
                    shape = RoundedCornerShape(AppDimens.padding)
                }
                .background(color = AppTheme.colors.regularWhite)
                .drawWithContent {
                    // Children are drawn first and the tint rectangle afterwards, so the 25%
                    // overlay covers the strip and the text as well as the white background.
                    drawContent()
                    drawRect(
                        color = statusColor
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            // Because the parent is measured at IntrinsicSize.Min, fillMaxHeight makes this strip
            // as tall as the text row rather than the whole available height.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(AppDimens.padding)
                    .clip(
                        shape = CornerRadiusShape(LocalDensity.current.run {
                            // The shape receives the padding converted to pixels with the current
                            // density.
                            AppDimens.padding.toPx()
                        })
                    )
                    .background(color = backgroundColor),
            )

            // The start padding equals the strip width, so the row's content begins just past the
            // strip.
            Row(
                modifier = Modifier
                    .padding(
                        start = AppDimens.padding,
                        top = AppDimens.padding,
                        end = AppDimens.padding,
                        bottom = AppDimens.padding,
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                paddedSpacer(
                    modifier = Modifier.background(color = AppTheme.colors.regularOrange),
                    size = AppDimens.padding,
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = text,
                    color = AppTheme.colors.regularBlack,
                    style = AppTheme.typography.hintC3,
                )
            }
        }
    }
}
