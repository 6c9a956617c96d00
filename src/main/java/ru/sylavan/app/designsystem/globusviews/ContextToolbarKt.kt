/*
 * Draws a top toolbar that shows the current receiving context: an icon and a name picked from a
 * context code, a caption, a chevron and a notifications button. GContextToolbar maps
 * data.contextType to a drawable and to either the saved store name or the full delivery address.
 * It then passes that name to StartEllipsisText. StartEllipsisText first lays out the name plus a
 * trailing ellipsis with no width limit. From that layout it cuts characters off the start until
 * the tail fits, then puts the ellipsis in front.
 */
package ru.sylavan.app.designsystem.globusviews

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import androidx.compose.foundation.clickable
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal
import search.ui.ProtoTopBar

/**
 * Three dots as one string. It is appended after a space for the measuring pass and prefixed, with
 * no space, to a trimmed name.
 */
private val ELLIPSIS = List(3) { '.' }.joinToString("")

/**
 * Sample toolbar in the hypermarket context, with a store name, no delivery address and zero
 * notifications, wrapped in the light theme.
 */
@Composable
fun ContextToolbarPreview() {
    AppTheme(false) {
        GContextToolbar(
            data = GToolbarData(
                contextType = SelectedReceivingMethod.HYPERMARKET.code,
                savedStoreName = "Store",
                fullDeliveryAddress = null,
                notifications = 0
            ),
            onClickCenter = {},
            onClickRight = {}
        )
    }
}

/**
 * Toolbar whose whole content row sends taps to onClickCenter, while the trailing icon button
 * calls onClickRight. Colors default to the theme's color locals. The whole data object and
 * notificationsEnabled are forwarded to NotificationsContent.
 */
@Composable
@Suppress("LongParameterList")
fun GContextToolbar(
    modifier: Modifier = Modifier,
    data: GToolbarData,
    notificationsEnabled: Boolean = false,
    backgroundColor: Color = AppThemeLocal.AppColorsKey.current.primaryUltraLightGrey,
    centerTextColor: Color = AppThemeLocal.AppColorsKey.current.primaryBlack,
    rightTextColor: Color = AppThemeLocal.AppColorsKey.current.regularGrey,
    onClickCenter: () -> Unit,
    onClickRight: () -> Unit
) {
    ProtoTopBar(
        modifier
            .withTestTag("toolbar")
            .background(backgroundColor, RectangleShape),
        {
            Row(
                modifier = Modifier
                    .withTestTag("toolbar_center")
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(backgroundColor, RectangleShape)
                    .clickable { onClickCenter() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HorizontalSpacer(width = AppPaddings.toolbarStart)

                // The code is compared with the codes of SelectedReceivingMethod. An unknown code
                // gives a null icon and an empty name.
                val contextTypeCode = data.contextType

                @DrawableRes
                val icon = when (contextTypeCode) {
                    SelectedReceivingMethod.HYPERMARKET.code -> R.drawable.ic_hypermarket_little
                    SelectedReceivingMethod.DELIVERY.code -> R.drawable.ic_delivery_car
                    SelectedReceivingMethod.PICK_UP.code -> R.drawable.ic_pickup
                    else -> null
                }

                // HYPERMARKET and PICK_UP both show savedStoreName, and DELIVERY shows
                // fullDeliveryAddress. A null value in the chosen field becomes an empty string.
                val savedStoreName = when (contextTypeCode) {
                    SelectedReceivingMethod.HYPERMARKET.code -> data.savedStoreName.orEmpty()

                    SelectedReceivingMethod.DELIVERY.code -> data.fullDeliveryAddress.orEmpty()

                    SelectedReceivingMethod.PICK_UP.code -> data.savedStoreName.orEmpty()

                    else -> ""
                }

                ContextIconContent(icon)

                HorizontalSpacer(width = AppPaddings.iconToText)

                // weight(1f) gives this column the width left over after the spacers, the icon,
                // the chevron and the button. That leftover width is the maxWidth
                // StartEllipsisText trims against.
                Column(modifier = Modifier.weight(1f)) {
                    StartEllipsisText(
                        text = savedStoreName,
                        modifier = Modifier,
                        style = AppThemeLocal.AppTypographyKey.current.title.copy(color = centerTextColor)
                    )
                    VerticalSpacer(height = AppPaddings.betweenLines)
                    // The caption is cut at its end, unlike the name above it, which is cut at its
                    // start.
                    Text(
                        text = stringResource(R.string.change_context),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppThemeLocal.AppTypographyKey.current.caption.copy(color = rightTextColor)
                    )
                }
                // This chevron has no content description and cannot take focus.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.focusable(false),
                    tint = AppThemeLocal.AppColorsKey.current.regularGrey
                )
                // The button has its own click handler for taps on it, separate from the row's
                // clickable that calls onClickCenter.
                IconButton(
                    onClick = { onClickRight() },
                    modifier = Modifier.withTestTag("ic_toolbar_right"),
                ) {
                    NotificationsContent(
                        initialData = data, enabled = notificationsEnabled
                    )
                }
                HorizontalSpacer(width = AppPaddings.toolbarEnd)
            }
        }
    )
}

@Composable
fun StartEllipsisText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // The space and dots are measured together with the text, so one layout gives both the text's
    // width and the ellipsis width. For example, "Store" is measured as "Store ...".
    val textWithEllipsis = remember(text) { "$text $ELLIPSIS" }
    // Holds the layout reported by the measuring Text. It is keyed on the padded string, so a new
    // text starts again with null.
    val measuredLayout = remember(textWithEllipsis) { mutableStateOf<TextLayoutResult?>(null) }

    SubcomposeLayout(modifier = modifier) { constraints ->
        // Measures the full text with unbounded constraints to capture its layout
        subcompose("measure") {
            Text(
                text = textWithEllipsis,
                color = color,
                fontSize = fontSize,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                softWrap = softWrap,
                onTextLayout = { measuredLayout.value = it },
                style = style,
            )
        }.first().measure(Constraints())

        // If no layout has been stored, the composable takes zero width and height and shows
        // nothing.
        val layoutResult = measuredLayout.value
        if (layoutResult != null) {
            val placeable = subcompose("visible") {
                // This is the x position just after the last character of the original text, which
                // is the text's width without the space and dots.
                val textEnd = layoutResult.getHorizontalPosition(text.length, true)
                // If the whole text fits, it is shown unchanged with no ellipsis.
                val visibleText = if (textEnd <= constraints.maxWidth) {
                    text
                } else {
                    // Drops leading characters until the tail plus the ellipsis fits
                    val ellipsisWidth =
                        layoutResult.size.width - layoutResult.getHorizontalPosition(text.length + 1, true)
                    // The width of the tail from start is textEnd minus the position of start.
                    // With textEnd 100, ellipsis 20 and maxWidth 80, start moves forward until its
                    // position is at least 40. If no tail fits, start reaches text.length and only
                    // the dots are shown.
                    var start = 0
                    while (start < text.length &&
                        textEnd - layoutResult.getHorizontalPosition(start, true) + ellipsisWidth > constraints.maxWidth
                    ) {
                        start++
                    }
                    // The ellipsis goes straight before the kept tail with no space, although its
                    // width was measured after a space.
                    ELLIPSIS + text.substring(start)
                }
                // This second Text is measured against the real constraints, and it is the only
                // one that passes the layout to the caller's onTextLayout.
                Text(
                    text = visibleText,
                    color = color,
                    fontSize = fontSize,
                    fontStyle = fontStyle,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily,
                    letterSpacing = letterSpacing,
                    textDecoration = textDecoration,
                    textAlign = textAlign,
                    lineHeight = lineHeight,
                    softWrap = softWrap,
                    onTextLayout = onTextLayout,
                    style = style,
                )
            }[0].measure(constraints)

            // The layout takes the visible text's measured size and places it at the top-left
            // corner.
            layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        } else {
            layout(0, 0) {}
        }
    }
}
