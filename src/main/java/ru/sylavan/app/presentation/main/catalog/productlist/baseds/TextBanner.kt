/*
 * Renders an HTML text banner that can collapse to a truncated form with a toggle button, plus a
 * shimmering skeleton for the loading state. TextBanner measures the same text twice in hidden
 * subcompose slots, once full and once truncated, and composes the button only when the full
 * version is taller. A single expandedState is read by the visible text and handed to the row
 * built by ProductPriceRow, so a change made there re-measures the text. Final placement is
 * delegated to CenteredPlacementLayout with both placeables and the resulting size.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.tooling.preview.Preview
import app.ui.compose.VerticalSpacer
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import effects.shimmerEffect
import subcompose.SubcomposeSlot
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme

@Composable
fun TextBanner(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = AppPaddings.large)
        .padding(top = AppPaddings.small, bottom = AppPaddings.large),
    text: String,
    onLinkClick: (String) -> Unit
) {
    // The MutableState object itself is kept, not only its value, so it can be passed to the
    // button row, which can then change it; expanded is the read-through delegate used for the
    // text.
    val expandedState = remember { mutableStateOf(false) }
    val expanded by expandedState
    val textStyle = AppTheme.typography.body.copy(lineBreak = LineBreak.Heading)
    val textColor = AppTheme.colors.textPrimary
    val buttonTextColor = AppTheme.colors.textAccent
    val moreDetailsString = stringResource(R.string.more_details)
    SubcomposeLayout(modifier = modifier) { constraints ->
        val fullHeight = subcompose(SubcomposeSlot.ProbeFull) {
            HtmlTextContent(text, textStyle, textColor)
        }.first().measure(constraints.copy(minWidth = 0, minHeight = 0)).height

        val limitedHeight = subcompose(SubcomposeSlot.ProbeTruncated) {
            HtmlTextLimitedContent(text, textStyle, textColor)
        }.first().measure(constraints.copy(minWidth = 0, minHeight = 0)).height

        // The button is only needed when the full text is taller than the truncated one
        val showTextButton = fullHeight > limitedHeight

        // The measured height follows expanded, so the banner grows or shrinks whenever the shared
        // state changes.
        val textPlaceable = subcompose(SubcomposeSlot.Text) {
            ExpandableHtmlText(
                expanded = expanded,
                html = text,
                textStyle = textStyle,
                textColor = textColor,
                showTextButton = showTextButton,
                onLinkClick = onLinkClick
            )
        }.first().measure(constraints.copy(minWidth = 0, minHeight = 0))
        // Without the button no Button slot is composed, and the size below comes from the text
        // alone.
        val buttonPlaceable = if (showTextButton) {
            subcompose(SubcomposeSlot.Button) {
                ProductPriceRow(buttonTextColor, expandedState)()
            }.first().measure(constraints.copy(minWidth = 0, minHeight = 0))
        } else {
            null
        }
        // Each side is the larger of text and button, clamped to the parent constraints; a 300×80
        // text and a 120×24 button give 300×80.
        val width = constraints.constrainWidth(
            maxOf(
                textPlaceable.width,
                buttonPlaceable?.width ?: 0
            )
        )
        val height = constraints.constrainHeight(
            maxOf(
                textPlaceable.height,
                buttonPlaceable?.height ?: 0
            )
        )
        layout(
            width,
            height,
            placementBlock = CenteredPlacementLayout(
                firstPlaceable = textPlaceable,
                maxWidth = width,
                secondPlaceable = buttonPlaceable,
                totalHeight = height
            )
        )
    }
}

@Composable
fun TextBannerSkeleton(
    modifier: Modifier = Modifier
) {
    // Three shimmer bars separated by medium spacing.
    Column(
        modifier = modifier
    ) {
        SkeletonPlaceholder()
        VerticalSpacer(AppPaddings.medium)
        SkeletonPlaceholder()
        VerticalSpacer(AppPaddings.medium)
        SkeletonPlaceholder()
    }
}

@Composable
private fun SkeletonPlaceholder(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier
            .padding(horizontal = AppPaddings.large)
            .height(AppPaddings.large)
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppDimens.cornerRadius))
            .shimmerEffect()
    )
}

@Preview
@Composable
private fun TextBannerPreview() {
    AppTheme(false) {
        TextBanner(text = "Text banner", onLinkClick = {})
    }
}
