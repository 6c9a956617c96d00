/*
 * Draws a delivery progress widget: an icon above two bars laid side by side, with price labels
 * and captions hanging below each bar. The bars link to each other so they form a horizontal
 * chain, and their weights split the row width; the second bar and its labels change with the
 * free-delivery flag. Each constraint object is cached with remember, keyed on its inputs.
 */
package ru.sylavan.app.presentation.widget.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import ru.sylavan.app.R
import app.theme.AppDimens
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppShapes

@Composable
fun CartAndDeliveryProgressBar(
    isPickUp: Boolean,
    pickupProgressValue: Float = 0.3f,
    pointProgress: Float,
    pointPriceValue: String,
    maxPriceValue: String,
    deliveryProgressValue: Float = 0.7f,
    isFreeDelivery: Boolean,
    deliveryProgress: Float,
    spacing: Float
) {
    // Progress and the icon bias are clamped into this range, e.g. 1.4 becomes 1.0.
    val progressRange = 0f..1f
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // One reference per child; the note references stay unused when free delivery is off.
        val (iconRef,
            spreadRef,
            leftLabelRef,
            rightLabelRef,
            leftNoteRef,
            rightNoteRef,
            chainRef) = createRefs()

        val icon = if (isPickUp) {
            ImageVector.vectorResource(R.drawable.ic_pick_up)
        } else {
            ImageVector.vectorResource(R.drawable.ic_delivery_car)
        }
        // Icon bias is spacing clamped to 0..1: 0.5 centres it, 0 pins it to the start.
        Image(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .size(AppDimens.iconSize)
                .constrainAs(iconRef, remember(spacing, progressRange) { IconConstraints(spacing, progressRange) })
        )

        // First bar runs from parent start to the second bar's start; pickupProgressValue is its
        // chain weight, not its fill.
        LinearProgressBar(
            modifier = Modifier.constrainAs(
                spreadRef,
                remember(chainRef, iconRef, pickupProgressValue) {
                    SpreadConstraints(chainRef, iconRef, pickupProgressValue)
                }
            ),
            progress = pointProgress.coerceIn(progressRange)
        )

        // Price label is right-aligned under the first bar's end.
        Text(
            text = pointPriceValue,
            modifier = Modifier.constrainAs(leftLabelRef, remember(spreadRef) { LeftLabelConstraints(spreadRef) }),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textPrimary
        )

        // Stacked under the price label, end-aligned to it.
        Text(
            modifier = Modifier.constrainAs(rightLabelRef, remember(leftLabelRef) { RightLabelConstraints(leftLabelRef) }),
            textAlign = TextAlign.End,
            text = stringResource(id = R.string.min_basket),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textPrimary
        )

        // Second bar links back to the first bar's end, closing the chain; with weights 0.3 and
        // 0.7 the bars share width 3:7, but without free delivery it shrinks to a fixed width.
        LinearProgressBar(
            modifier = Modifier.constrainAs(
                chainRef,
                remember(isFreeDelivery, spreadRef, deliveryProgressValue) {
                    ConditionalChainConstraints(isFreeDelivery, spreadRef, deliveryProgressValue)
                }
            ),
            progress = deliveryProgress.coerceIn(progressRange)
        )
        // Notes under the second bar appear only with free delivery.
        if (isFreeDelivery) {
            Text(
                text = maxPriceValue,
                modifier = Modifier.constrainAs(leftNoteRef, remember(chainRef) { LeftNoteConstraints(chainRef) }),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary
            )

            Text(
                modifier = Modifier.constrainAs(rightNoteRef, remember(leftNoteRef) { RightNoteConstraints(leftNoteRef) }),
                textAlign = TextAlign.End,
                text = stringResource(id = R.string.free_delivery),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textPrimary
            )
        }
    }
}

@Preview
@Composable
fun CartAndDeliveryProgressBarPreview() {
    // Renders the free-delivery case with a centred icon.
    AppTheme(false) {
        CartAndDeliveryProgressBar(
            isPickUp = false,
            pointProgress = 0.6f,
            pointPriceValue = "500₽",
            maxPriceValue = "900₽",
            isFreeDelivery = true,
            deliveryProgress = 0.8f,
            spacing = 0.5f
        )
    }
}

@Composable
private fun LinearProgressBar(modifier: Modifier = Modifier, progress: Float) {
    val shapes = LocalAppShapes.current
    // Clips to the theme shape, uses butt caps and an empty stop indicator so nothing is drawn at
    // the track end; gapSize separates fill from track.
    LinearProgressIndicator(
        modifier = modifier
            .clip(shapes.progressBar)
            .height(AppDimens.progressBarHeight),
        color = LocalAppColors.current.progressIndicator,
        gapSize = AppDimens.progressGap,
        trackColor = LocalAppColors.current.progressTrack,
        strokeCap = StrokeCap.Butt,
        progress = { progress },
        drawStopIndicator = {}
    )
}
