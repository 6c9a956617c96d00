/*
 * Draws a tappable elevated card with the bonus balance, a sign icon, an optional update caption
 * and a code-card picture laid over a decorative circle. The caller passes already formatted
 * strings and a click callback. The composable keeps no state of its own and reads shapes, colors
 * and typography from composition locals each time it recomposes.
 */
package ru.sylavan.app.presentation.main.general.home.designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview

import app.ui.compose.paddedSpacer
import app.ui.compose.withTestTag

import ru.sylavan.app.R

import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal
import theme.LocalAppTypography
import theme.LocalAppShapes

@Composable
fun BonusBalance(
    modifier: Modifier = Modifier,
    totalBonusBalance: String,
    lastUpdateDate: String,
    onClick: () -> Unit
) {

    val shapes = LocalAppShapes.current
    val colors = AppThemeLocal.AppColorsKey.current
    val typography = LocalAppTypography.current
    // Shadow depth comes from AppDimens.cardElevation instead of the card's default elevation.
    val elevation = CardDefaults.elevatedCardElevation(defaultElevation = AppDimens.cardElevation)

    // Order matters here: clipToBounds and clickable come before padding, so the tap area covers
    // the outer padded region. The card's own surface and background are applied after this chain,
    // so they sit inside the padding, which acts as an outer margin.
    ElevatedCard(
        modifier = modifier.fillMaxWidth()
            .heightIn(min = AppDimens.cardMinHeight)
            .clipToBounds()
            .clickable { onClick() }
            .padding(horizontal = AppPaddings.horizontal, vertical = AppPaddings.vertical)
            .withTestTag("barcodeImage"),
        shape = shapes.cards,
        colors = CardDefaults.elevatedCardColors().copy(containerColor = colors.cardBackground),
        elevation = elevation
    ) {

        // Box draws its children in order, so the circle sits behind the text row. The
        // graphicsLayer scale only changes drawing, not measured size, so the circle grows 30%
        // past decorCircleSize without pushing the row, and the card's clipToBounds trims any
        // overflow.
        Box(
            Modifier
                .fillMaxWidth()
        ) {
            // Decorative background circle, scaled up and offset
            Image(
                painter = painterResource(R.drawable.circle),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd)
                    .size(AppDimens.decorCircleSize)
                    .graphicsLayer(
                        scaleX = 1.3f,
                        scaleY = 1.3f,
                    )
                    .offset(AppDimens.codeCardHeight, AppDimens.decorCircleOffsetY),
                contentScale = ContentScale.Fit
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(AppPaddings.horizontal)
            ) {
                // weight(1f) gives this column whatever width the fixed-size code card image
                // leaves, so a long balance squeezes the text rather than the image.
                Column(Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.bonuses_balance),
                        style = typography.title
                    )
                    // Bottom alignment lines the sign icon up with the bottom of the larger
                    // balance figure instead of centering it.
                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(
                            text = totalBonusBalance,
                            style = typography.titleH1,
                            modifier = Modifier.withTestTag("balanceAmount")
                        )
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_bonus_balance_sign),
                            contentDescription = null
                        )
                    }
                    // Blank input hides both the spacer and the caption, so "" or "  " leaves no
                    // gap, while "01.01.2024" adds the spacer and then the caption.
                    if (lastUpdateDate.isNotBlank()) {
                        paddedSpacer(size = AppDimens.captionTopSpacing)
                        Text(
                            text = lastUpdateDate,
                            color = colors.textSecondary,
                            style = typography.caption
                        )
                    }
                }
                // ContentScale.Inside never enlarges the drawable and only shrinks it to fit
                // codeCardWidth by codeCardHeight before the corners are clipped.
                Image(
                    painter = painterResource(id = R.drawable.ic_code_card),
                    contentDescription = null,
                    modifier = Modifier
                        .size(AppDimens.codeCardWidth, AppDimens.codeCardHeight)
                        .clip(RoundedCornerShape(AppDimens.codeCardCornerRadius)),
                    contentScale = ContentScale.Inside
                )
            }
        }
    }
}

/**
 * The sample date exercises the caption branch, and the click does nothing.
 */
@Preview
@Composable
fun BonusBalancePreview() {

    AppTheme(false) {

        BonusBalance(
            totalBonusBalance = "1 250",
            lastUpdateDate = "01.01.2024",
            onClick = {}
        )
    }
}
