/*
 * Builds list-row composables that show a title with an optional subtitle, an optional icon and an
 * optional divider, each driven by one click callback. TitleWithSubtitleText turns plain strings
 * into AnnotatedString and hands off to TitleAndSubtitle. ClickableCard and TitleSubtitleFooter
 * lay themselves out separately, with a Box holding a Row or Column. Theme colours and typography
 * are read from AppTheme, and sizes from AppDimens and AppPaddings. Test tags are added only when
 * a tag string is supplied.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import app.ui.compose.conditional
import app.ui.compose.conditionalNonNull

/**
 * The caller's modifier goes on the Row only, and the divider is emitted after the Row as a
 * sibling, so its placement depends on the caller's layout. The color parameter tints only the
 * trailing icon: the title always uses textPrimary and the subtitle regularGrey.
 */
@Composable
internal fun TitleAndSubtitle(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    titleInlines: Map<String, InlineTextContent> = emptyMap(),
    titleMaxLines: Int = Int.MAX_VALUE,
    textBottom: AnnotatedString,
    subtitleInlines: Map<String, InlineTextContent> = emptyMap(),
    subtitleMaxLines: Int = Int.MAX_VALUE,
    iconRes: Int? = null,
    showDivider: Boolean = false,
    color: Color = AppTheme.colors.textPrimary,
    onClick: (() -> Unit)?
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .conditionalNonNull {
                // The block returns a clickable modifier only when onClick is non-null and returns
                // null otherwise, so a null callback leaves the row without click handling.
                onClick?.let { clickable(onClick = it) }
            }
            .padding(AppPaddings.content),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the icon leaves free, so long text
        // ellipsizes instead of pushing the icon off the row.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f)
        ) {
            Text(
                text = title,
                modifier = Modifier.withTestTag("titleTextView"),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = titleMaxLines,
                inlineContent = titleInlines,
                style = AppTheme.typography.navBarText
            )

            // Inserted unconditionally, so an empty subtitle still leaves this gap below the
            // title.
            VerticalSpacer(height = AppDimens.textSpacing)

            Text(
                text = textBottom,
                modifier = Modifier.withTestTag("subtitleTextView"),
                color = AppTheme.colors.regularGrey,
                overflow = TextOverflow.Ellipsis,
                maxLines = subtitleMaxLines,
                inlineContent = subtitleInlines,
                style = AppTheme.typography.alertContent
            )
        }
        // Placed after the weighted column, so the icon sits at the trailing end of the row.
        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier,
                tint = color
            )
        }
    }

    if (showDivider) {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppPaddings.content),
            color = AppTheme.colors.divider
        )
    }
}

/**
 * The default onClick is an empty lambda rather than null, so rows built here always get a
 * clickable modifier. Neither string has inline content.
 */
@Composable
internal fun TitleWithSubtitleText(
    modifier: Modifier = Modifier,
    title: String,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitle: String,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    iconRes: Int? = null,
    showDivider: Boolean = false,
    color: Color = AppTheme.colors.textPrimary,
    onClick: () -> Unit = {}
) {
    TitleAndSubtitle(
        modifier = modifier,
        title = AnnotatedString(title),
        titleMaxLines = titleMaxLines,
        textBottom = AnnotatedString(subtitle),
        subtitleMaxLines = subtitleMaxLines,
        iconRes = iconRes,
        showDivider = showDivider,
        color = color,
        onClick = onClick
    )
}

/**
 * Clicks on the Box are handled only when enabled is true. iconContent takes precedence over
 * iconRes, and only one of them is used.
 */
@Composable
internal fun ClickableCard(
    backgroundColor: Color = AppTheme.colors.background,
    modifier: Modifier = Modifier,
    title: String,
    titleMaxLines: Int = 4,
    titleTag: String? = null,
    subtitle: String?,
    subtitleTag: String? = null,
    subtitleTextStyle: TextStyle = AppTheme.typography.alertContent,
    subtitleColor: Color = AppTheme.colors.textPrimary,
    iconRes: Int? = null,
    iconContent: (@Composable () -> Modifier)? = null,
    iconTag: String? = null,
    buttonIconRes: Int? = null,
    buttonModifier: Modifier = Modifier,
    buttonTag: String? = null,
    buttonTint: Color? = null,
    titleTextStyle: TextStyle = AppTheme.typography.alertContent,
    showDivider: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .background(backgroundColor)
            .let {
                // When enabled is false the modifier is returned unchanged, so the card shows no
                // click handling.
                if (enabled) it.clickable { onClick() } else it
            }
    ) {
        // The caller's modifier is applied only to the Box, and the Row is centred vertically
        // inside it.
        Row(
            modifier = Modifier.align(Alignment.CenterStart).background(backgroundColor),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (iconContent != null) {
                val iconModifier = iconContent()
                if (iconTag != null) {
                    iconModifier.withTestTag(iconTag)
                }
            } else if (iconRes != null) {
                Box(
                    modifier = Modifier.padding(start = AppPaddings.content).size(AppDimens.itemSize),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = iconTag?.let { Modifier.withTestTag(it) } ?: Modifier
                    )
                }
                // This spacer exists only in the iconRes branch, so content from iconContent sits
                // directly against the text column.
                Spacer(Modifier.width(AppPaddings.iconSpacing))
            }

            // The weighted column takes the space left between the leading icon and the trailing
            // button.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = AppPaddings.content)
            ) {
                Text(
                    text = title,
                    modifier = titleTag?.let { Modifier.withTestTag(it) } ?: Modifier,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = titleMaxLines,
                    style = titleTextStyle
                )
                // A null, empty or whitespace-only subtitle, such as "  ", drops both the spacer
                // and the text, leaving a title-only card.
                if (!subtitle.isNullOrBlank()) {
                    Spacer(Modifier.height(AppDimens.textSpacing))
                    Text(
                        text = subtitle,
                        modifier = subtitleTag?.let { Modifier.withTestTag(it) } ?: Modifier,
                        color = subtitleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = subtitleTextStyle
                    )
                }
            }

            // The button calls the same onClick as the card body and is not gated by enabled, so
            // it still responds on a disabled card.
            if (buttonIconRes != null) {
                IconButton(
                    onClick = { onClick() },
                    modifier = buttonTag?.let { Modifier.withTestTag(it) } ?: Modifier
                ) {
                    Image(
                        painter = painterResource(buttonIconRes),
                        contentDescription = null,
                        modifier = buttonModifier,
                        colorFilter = buttonTint?.let { ColorFilter.tint(it) }
                    )
                }
            }
        }

        // Aligned to the Box's bottom edge, the divider is drawn over the bottom of the row and
        // adds no height of its own.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = AppPaddings.content),
                thickness = AppDimens.dividerThickness,
                color = AppTheme.colors.divider
            )
        }
    }
}

@Composable
internal fun TitleSubtitleFooter(
    modifier: Modifier,
    title: String,
    titleTag: String?,
    subtitle: String?,
    subtitleTag: String?,
    // not used by this row: it is always clickable and always shows its divider
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // clickable comes before heightIn and padding, so the whole row, including the start inset, is
    // the touch target. The padding also indents the divider, because it sits inside the padded
    // Box.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .heightIn(min = AppDimens.itemSize)
            .padding(start = AppPaddings.content)
    ) {
        // Filling the Box, whose minimum height is itemSize, lets Arrangement.Center centre one or
        // two lines vertically.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = AppPaddings.textVertical, end = AppPaddings.content)
                    .conditional(titleTag != null) {
                        // The non-null assertion relies on conditional running this block only
                        // when the tag check is true.
                        withTestTag(titleTag!!)
                    },
                color = AppTheme.colors.regularGrey,
                style = AppTheme.typography.alertContent
            )
            // As in ClickableCard, a blank subtitle removes both the spacer and the text. The
            // title then keeps only its top padding, so the row's height comes from the itemSize
            // minimum.
            if (!subtitle.isNullOrBlank()) {
                VerticalSpacer(height = AppDimens.textSpacing)
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .padding(end = AppPaddings.content, bottom = AppPaddings.textVertical)
                        .conditional(subtitleTag != null) {
                            // Same assertion as for the title, guarded by the subtitleTag check.
                            withTestTag(subtitleTag!!)
                        },
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.navBarText
                )
            }
        }

        // Drawn unconditionally, so every footer row ends with a divider along the Box's bottom
        // edge.
        HorizontalDivider(
            modifier = Modifier.align(Alignment.BottomCenter),
            thickness = AppDimens.dividerThickness,
            color = AppTheme.colors.divider
        )
    }
}
