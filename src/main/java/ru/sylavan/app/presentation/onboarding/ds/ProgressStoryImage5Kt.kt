/*
 * Draws the fifth onboarding page as three layers in one full-size Box: an accent circle strip at
 * the top end, a centered column of icon, title, promo text and image, and a custom Layout that
 * places a large promo image below a fixed offset. Later children draw over earlier ones, so the
 * circle lies beneath everything. ContentTopOffset drives both the promo layer's padding and its
 * pixel placement.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.compose.VerticalSpacer
import ru.sylavan.app.R
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme

/**
 * Used as top padding of the promo Layout and, converted to pixels, in its vertical placement
 * formula, so one change affects both.
 */
private val ContentTopOffset = 412.dp

@Composable
fun ProgressStoryImage5(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.surface),
        contentAlignment = Alignment.TopEnd,
    ) {
        // Color and density are read during composition because the drawBehind lambda runs in draw
        // scope, where theme values cannot be read.
        val circleColor = AppTheme.colors.accent
        val density = LocalDensity.current
        val circleRadius = with(density) { AppDimens.onboardingCircleRadius.toPx() }
        // With TopEnd alignment this strip hugs the trailing edge; drawBehind does not clip, so a
        // circle wider than the strip spills past it.
        Box(
            Modifier
                .width(AppDimens.onboardingCircleWidth)
                .fillMaxHeight()
                .drawBehind {
                    // The circle center sits one radius below the box center
                    drawCircle(
                        color = circleColor,
                        radius = circleRadius,
                        center = Offset(center.x, center.y + circleRadius),
                    )
                }
        )
        Box(
            modifier = Modifier
                .padding(
                    horizontal = AppPaddings.screenHorizontal,
                    vertical = AppPaddings.blockSpacing,
                )
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_onboarding_discount),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
                VerticalSpacer(height = AppPaddings.iconSpacing)
                Text(
                    text = stringResource(R.string.onboarding5_title),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.header,
                )
                VerticalSpacer(height = AppPaddings.textSpacing)
                // Line breaks are fixed by newline appends rather than left to wrapping, and only
                // the promo code span is bold over the body style.
                Text(
                    text = buildAnnotatedString {
                        append("На один заказ от 7000 рублей")
                        append("\n")
                        append("мобильном приложении по промокоду")
                        append("\n")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append("BR15")
                        }
                        append(", но не более 1000 рублей")
                    },
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )

                VerticalSpacer(height = AppPaddings.blockSpacing)

                Image(
                    painter = painterResource(R.drawable.onboarding_5_image),
                    contentDescription = null,
                    modifier = Modifier.size(width = 350.dp, height = 170.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
        // Converted once per composition so the measure lambda can combine it with constraints,
        // which are in pixels.
        val contentTopOffsetPx = with(density) { ContentTopOffset.toPx() }
        // Both top paddings shrink the constraints the measure lambda receives: for a parent
        // height H, maxHeight arrives as H minus ContentTopOffset minus screenHorizontal.
        Layout(
            modifier = Modifier
                .padding(top = ContentTopOffset)
                .padding(top = AppPaddings.screenHorizontal),
            content = {
                Image(
                    painter = painterResource(R.drawable.promo_br_15),
                    contentDescription = null,
                    modifier = Modifier.size(width = 360.dp, height = 317.dp),
                    contentScale = ContentScale.Fit,
                )
            },
        ) { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            // Reports the full max size, so maxHeight must be bounded; an unbounded parent height,
            // such as inside a vertical scroll, makes this call fail.
            layout(constraints.maxWidth, constraints.maxHeight) {
                // Each child is centered horizontally and placed at 40% of the height left below the offset
                placeables.forEach { placeable ->
                    val y = (constraints.maxHeight - contentTopOffsetPx) * 0.4f
                    val x = constraints.maxWidth.toFloat() / 2f - placeable.width / 2f
                    // toInt truncates, so maxWidth 1080 and width 945 give x = 540 - 472.5 = 67.5,
                    // placed at 67.
                    placeable.place(x.toInt(), y.toInt())
                }
            }
        }
    }
}

/**
 * Both previews render the page inside AppTheme(false), on a Pixel 5 and on a 360x640dp spec.
 */
@Preview(device = Devices.PIXEL_5)
@Composable
fun ProgressStoryImage5Preview1() { AppTheme(false) { ProgressStoryImage5() } }

@Preview(device = "spec:width=360dp,height=640dp,dpi=420")
@Composable
fun ProgressStoryImage5Preview2() { AppTheme(false) { ProgressStoryImage5() } }
