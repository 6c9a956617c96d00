/*
 * Builds Compose list rows from two shared layouts. titledItem turns drawable ids into icon slots
 * and hands them to oneLineItem, a fixed-height row with optional click handling, indexed tags and
 * a divider laid over its bottom edge. toggleItem, titledToggleItem and iconItem each fill the
 * leading and trailing slots of twoLineItem, a column holding one row whose height comes from a
 * ButtonSize, with an optional divider below it. iconItem frames its leading icon in panel.
 * Colours and type styles are read from AppThemeLocal.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.ui.compose.HorizontalSpacer
import app.ui.compose.conditional
import app.ui.compose.conditionalNonNull
import app.ui.compose.withIndexedTag

/**
 * Box that centres its content. The padding argument sets its size, and the background colour goes
 * through conditional keyed on selected.
 */
@Stable
@Composable
fun panel(
    modifier: Modifier = Modifier,
    padding: Dp = AppDimens.panelPadding,
    selected: Boolean = true,
    backgroundColor: Color = AppThemeLocal.colors.primaryUltraLightGrey,
    content: @Composable () -> Unit
) {
    // size gives width and height the same value before aspectRatio(1F, false), so the box stays
    // square. The false argument makes aspectRatio try the width constraints first.
    Box(
        modifier = modifier
            .size(padding)
            .conditional(selected) {
                background(backgroundColor)
            }
            .aspectRatio(1F, false),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * Adapter over oneLineItem for drawable ids. Each non-null id becomes an Image slot, and a null id
 * gives a null slot, so oneLineItem drops that icon and its spacer. A null tint builds no
 * ColorFilter, which leaves the image uncoloured. For example, icon set and endIcon null renders
 * icon, spacer, title and the end spacer.
 */
@Stable
@Composable
fun titledItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    iconTint: Color? = null,
    @DrawableRes endIcon: Int? = null,
    endIconTint: Color? = null,
    title: String,
    maxLines: Int = Int.MAX_VALUE,
    divider: Boolean = true,
    index: String = "",
    subIndex: String = "",
    padding: Dp = AppPaddings.horizontal,
    onClick: (() -> Unit)?,
) {
    oneLineItem(
        modifier = modifier,
        leadingIcon = icon?.let {
            {
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Image(
                    painterResource(it),
                    null,
                    colorFilter = iconTint?.let { tint -> ColorFilter.tint(tint) }
                )
            }
        },
        trailingIcon = endIcon?.let {
            {
                Image(
                    painterResource(it),
                    null,
                    colorFilter = endIconTint?.let { tint -> ColorFilter.tint(tint) }
                )
            }
        },
        title = title,
        maxLines = maxLines,
        divider = divider,
        index = index,
        subIndex = subIndex,
        padding = padding,
        onClick = onClick,
    )
}

/**
 * Fixed-height row of optional leading icon, title, optional trailing icon and end spacer. The
 * index and subIndex strings are passed to withIndexedTag on the box, on both icon wrappers and on
 * the text.
 */
@Stable
@Composable
fun oneLineItem(
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable (() -> Unit))?,
    trailingIcon: (@Composable (() -> Unit))?,
    title: String,
    maxLines: Int = Int.MAX_VALUE,
    divider: Boolean = true,
    index: String = "",
    subIndex: String = "",
    padding: Dp = AppPaddings.horizontal,
    onClick: (() -> Unit)?,
) {
    Box(
        modifier
            .conditionalNonNull {
                // The lambda yields null when onClick is null, so a row without a handler gets no
                // clickable modifier.
                onClick?.let { clickable(onClick = it) }
            }
            .fillMaxWidth()
            .height(AppDimens.oneLineItemHeight)
            .padding(start = padding)
            .withIndexedTag("one_line_item", index, subIndex)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacer sits inside the let. Without a leading icon, the text starts directly
            // after the start padding.
            leadingIcon?.let {
                Box(Modifier.withIndexedTag("one_line_item_left_icon", index, subIndex)) {
                    it()
                }
                HorizontalSpacer(AppDimens.spacingMedium)
            }
            // weight(1F) gives the title all the width the icons and spacers leave, which pushes
            // the trailing icon to the end. Text beyond maxLines is cut with an ellipsis.
            Text(
                title,
                color = AppThemeLocal.colors.primaryBlack,
                modifier = Modifier
                    .weight(1F)
                    .withIndexedTag("one_line_item_text", index, subIndex),
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = AppThemeLocal.typography.bodyB2,
            )
            // Here the spacer comes before the icon, so a missing trailing icon leaves no gap
            // after the title apart from the end spacer.
            trailingIcon?.let {
                HorizontalSpacer(AppDimens.trailingIconSpacing)
                Box(Modifier.withIndexedTag("one_line_item_right_icon", index, subIndex)) {
                    it()
                }
            }
            // Always added, so the end gap stays the same whether or not there is a trailing icon.
            HorizontalSpacer(AppDimens.itemEndSpacing)
        }
        // Box stacks its children, so the divider is drawn over the bottom edge of the row and
        // adds no height. Because the box has start padding, the divider begins after that
        // padding.
        if (divider)
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = AppDimens.dividerThickness,
                color = AppThemeLocal.colors.divider,
            )
    }
}

/**
 * Column holding one content row and an optional divider. The row renders leading content, a
 * medium spacer, the title, an optional subtitle, then trailing content. It wraps its content
 * unless size is not ButtonSize.WrapContent, in which case size.height is applied.
 */
@Stable
@Composable
fun twoLineItem(
    modifier: Modifier,
    title: String,
    style: TextStyle = AppThemeLocal.typography.bodyB2,
    subtitle: String?,
    size: ButtonSize,
    divider: Boolean,
    maxLines: Int = 2,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .conditional(size != ButtonSize.WrapContent) {
                    height(size.height)
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingContent()
            Spacer(Modifier.width(AppDimens.spacingMedium))
            // Weighted like the oneLineItem title, so the subtitle and trailing content keep their
            // natural width. A long title is ellipsized after maxLines, which defaults to 2 here.
            Text(
                text = title,
                modifier = Modifier.weight(1F),
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = style,
            )
            // The subtitle and its spacer are skipped for null, empty or whitespace-only text. For
            // example, " " shows nothing.
            if (!subtitle.isNullOrBlank()) {
                Spacer(Modifier.width(AppDimens.spacingSmall))
                Text(
                    text = subtitle,
                    style = AppThemeLocal.typography.bodyB2,
                    color = AppThemeLocal.colors.regularGrey,
                )
            }
            Spacer(Modifier)
            trailingContent()
        }
        if (divider)
            // Unlike in oneLineItem, this divider sits below the row inside the Column. It adds to
            // the item height and starts after AppPaddings.horizontal.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AppPaddings.horizontal),
                color = AppThemeLocal.colors.divider,
            )
    }
}

/**
 * Puts the Switch in the leading slot and the optional icon in the trailing slot. The Switch only
 * reports changes through onCheckedChange, so the caller must pass the new value back as checked
 * for it to move.
 */
@Stable
@Composable
fun toggleItem(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Normal,
    @DrawableRes icon: Int? = null,
    divider: Boolean = true,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    twoLineItem(
        modifier = modifier,
        title = "Title",
        subtitle = null,
        size = size,
        divider = divider,
        leadingContent = {
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        },
        trailingContent = {
            icon?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                )
            }
        },
    )
}

/**
 * Same parts as toggleItem but swapped: the optional icon leads and the Switch trails. It uses the
 * caller's title and maxLines.
 */
@Stable
@Composable
fun titledToggleItem(
    modifier: Modifier = Modifier,
    title: String,
    maxLines: Int = Int.MAX_VALUE,
    size: ButtonSize = ButtonSize.Normal,
    @DrawableRes icon: Int? = null,
    checked: Boolean,
    divider: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    twoLineItem(
        modifier = modifier,
        title = title,
        subtitle = null,
        size = size,
        divider = divider,
        maxLines = maxLines,
        leadingContent = {
            icon?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                )
            }
        },
        trailingContent = {
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        },
    )
}

/**
 * Row with no click handler whose leading icon sits in panel. enabled is passed to panel as its
 * selected flag and defaults to false. The end icon gets a minimum width and end padding.
 */
@Stable
@Composable
fun iconItem(
    modifier: Modifier = Modifier,
    title: String,
    style: TextStyle = AppThemeLocal.typography.bodyB2,
    subtitle: String? = null,
    size: ButtonSize = ButtonSize.Normal,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = false,
    @DrawableRes endIcon: Int? = null,
    divider: Boolean = true,
) {

    twoLineItem(
        modifier = modifier,
        title = title,
        style = style,
        subtitle = subtitle,
        size = size,
        divider = divider,
        leadingContent = {
            icon?.let {
                // The start padding is applied here because twoLineItem's row itself has no
                // horizontal padding.
                panel(
                    modifier = Modifier.padding(start = AppPaddings.horizontal),
                    selected = enabled,
                ) {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                    )
                }
            }
        },
        trailingContent = {
            endIcon?.let {
                // widthIn reserves at least AppDimens.iconMinWidth for the end icon, so narrow
                // drawables still take the same space. The end padding keeps the icon off the
                // row's edge.
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .widthIn(min = AppDimens.iconMinWidth)
                        .padding(end = AppPaddings.horizontal),
                )
            }
        },
    )
}
