/*
 * Draws a dismissible information card in Compose: a rounded, tappable banner with an icon on the
 * left, a title and body text in the middle, and a close button on the right. It optionally adds
 * an arrow button below the close button. Layout is done with ConstraintLayout references, so the
 * text column's width comes from the space left between the icon and the close button.
 */
package app.infobanner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme.AppDimens
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppShapes
import app.ui.compose.withIndexedTag

/**
 * The whole surface, the icon and the optional arrow all call onClick, while only the close button
 * calls onCloseClick; isClickable changes how the icon looks but not whether it reacts to taps.
 */
@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    title: String,
    contentText: String,
    isClickable: Boolean = false,
    iconContent: @Composable () -> Unit,
    showArrow: Boolean = false,
    onClick: () -> Unit = {},
    onCloseClick: () -> Unit,
) {
    // The card shape is used both to paint the background and to clip, so the pressed-state ripple
    // stays inside the rounded corners.
    val infoBannerStyle = LocalAppShapes.current.cards
    val infoBannerPadding = AppDimens.horizontalPadding
    val infoBannerPaddingVertical = AppDimens.verticalPadding
    // Used only as the gap between the title and the body text.
    val sideSize = AppDimens.spacing

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = backgroundColor, shape = infoBannerStyle)
            .clip(infoBannerStyle)
            .clickable(onClick = onClick)
            .padding(
                start = infoBannerPadding,
                top = infoBannerPaddingVertical,
                end = infoBannerPaddingVertical,
                bottom = infoBannerPaddingVertical
            )
    ) {
        // Four references are created even when showArrow is false; the unused one simply has no
        // composable attached.
        val (iconRef, textRef, closeRef, arrowRef) = createRefs()

        val iconModifier = if (isClickable) {
            Modifier
                .constrainAs(iconRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    // With top and bottom linked to the parent, the icon is centred vertically
                    // against the tallest sibling, usually the text column.
                    width = Dimension.fillToConstraints
                }
                .clickable { onClick() }
        } else {
            // Otherwise the icon sits in a round badge
            Modifier
                .constrainAs(iconRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .size(AppDimens.iconSize)
                .clip(CircleShape)
                .background(LocalAppColors.current.iconBackground)
                .padding(infoBannerPaddingVertical)
                .clickable { onClick() }
        }

        Box(
            modifier = iconModifier,
            contentAlignment = Alignment.Center
        ) {
            iconContent()
        }

        // Padding is applied before constrainAs, so it sits inside the constrained bounds rather
        // than adding to the margins.
        Column(
            modifier = Modifier
                .padding(vertical = AppDimens.textVerticalPadding)
                .constrainAs(textRef) {
                    // Linking the end to closeRef.start with fillToConstraints makes long text
                    // wrap before the close button instead of running under it.
                    start.linkTo(iconRef.end, margin = infoBannerPaddingVertical)
                    top.linkTo(parent.top)
                    end.linkTo(closeRef.start)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
        ) {
            Text(
                text = title,
                modifier = Modifier.withIndexedTag("infoMessage", "title"),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )

            Spacer(modifier = Modifier.size(sideSize))

            Text(
                text = contentText,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
        }

        // The close button has only horizontal links and sits to the right of the text column.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .size(AppDimens.buttonSize)
                .constrainAs(closeRef) {
                    start.linkTo(textRef.end)
                    end.linkTo(parent.end)
                }
                .withIndexedTag("infoMessage", "closeButton")
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }

        // The arrow shares the close button's horizontal links but is also pinned to the bottom,
        // so both can appear in the same right-hand column.
        if (showArrow) {
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .size(AppDimens.buttonSize)
                    .constrainAs(arrowRef) {
                        start.linkTo(textRef.end)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .withIndexedTag("infoMessage", "arrow")
            ) {
                Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
            }
        }
    }
}
