/*
 * Provides two themed top-bar composables: a fixed-height Row that lays out caller content on a
 * background, and a toolbar that arranges a left icon button, an animated title block, optional
 * right content or right icon button, an optional clickable trailing text and an optional divider.
 * The toolbar is a Column whose inner Row takes all height the divider leaves. Test tags are built
 * by withTestTag from fixed part names plus the shared label and testTag arguments. No state is
 * kept here: callers supply every value and click handler.
 */
package search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppDimens
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui.compose.HorizontalSpacer
import app.ui.compose.withTestTag
import app.ui.icons.NavigationBackIcon

/**
 * Верхняя панель фиксированной высоты с фоном, содержимое выкладывается в строку.
 */
@Composable
fun ProtoTopBar(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
) {
    // Children are centered vertically and spread by horizontalArrangement, whose SpaceBetween
    // default pushes the first and last items to the edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(AppDimens.topBarHeight)
            .background(color = LocalAppColors.current.primaryLvl1),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // content is a plain composable lambda, not a RowScope receiver, so it cannot use Row-only
        // modifiers such as weight.
        content()
    }
}

/**
 * Универсальный компонент тулбара с базовыми настройками.
 * @param titleMaxLines макс колво строк заголовка
 * @param subtitle подзаголовок
 * @param containerColor цвет фона тулбара
 */
@Composable
fun ToolbarWithIcons(
    containerColor: Color = LocalAppColors.current.primaryLvl1,
    modifier: Modifier = Modifier,
    title: String,
    titleVisible: Boolean = true,
    titleMaxLines: Int = 1,
    subtitle: String? = null,
    subtitleMaxLines: Int = 1,
    leftIcon: ImageVector = NavigationBackIcon,
    leftIconTestTag: String? = null,
    onLeftIconClick: () -> Unit,
    leftIconEnabled: Boolean = true,
    rightIconRes: Int? = null,
    rightContent: (@Composable () -> Unit)? = null,
    rightIconTestTag: String? = null,
    onRightIconClick: () -> Unit = {},
    subtitleText: String? = null,
    onSubtitleClick: () -> Unit = {},
    label: String = "",
    testTag: String = "",
    showDivider: Boolean = false,
) {
    // Height is fixed at toolbarHeight, so a shown divider takes its height out of that total
    // instead of adding to it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(AppDimens.toolbarHeight)
            .background(color = containerColor)
            .withTestTag("proto_toolbar", label, testTag)
    ) {
        // weight(1f) gives this row all of the Column's height the divider does not use.
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HorizontalSpacer(AppDimens.toolbarSpacing)
            // The caller's optional tag starts the chain and the fixed left-icon tag follows; when
            // leftIconTestTag is null the chain starts from a bare Modifier. With leftIconEnabled
            // false the button ignores clicks.
            IconButton(
                onClick = onLeftIconClick,
                modifier = (leftIconTestTag?.let { Modifier.withTestTag(it) } ?: Modifier)
                    .withTestTag("proto_toolbar_left_icon", label, testTag)
                    .size(AppDimens.toolbarIconSize),
                enabled = leftIconEnabled,
            ) {
                // A null contentDescription leaves the icon without a spoken label.
                Icon(
                    imageVector = leftIcon,
                    contentDescription = null,
                )
            }
            HorizontalSpacer(AppDimens.toolbarSpacing)
            // weight(1f) gives the title the width left between the left icon and the trailing
            // parts; the slide offset of the full height makes the title enter from below and
            // leave downward when titleVisible changes.
            AnimatedVisibility(
                visible = titleVisible,
                modifier = Modifier
                    .withTestTag("proto_toolbar_title", label, testTag)
                    .weight(1f),
                enter = slideInVertically { it },
                exit = slideOutVertically { it },
            ) {
                // Title text, optional subtitle and their line limits are passed through together
                // with the label and testTag used for tagging.
                SearchBarTitle(
                    label = label,
                    testTag = testTag,
                    text = title,
                    maxLines = titleMaxLines,
                    subtitle = subtitle,
                    subtitleMaxLines = subtitleMaxLines,
                )
            }
            when {
                // rightContent wins: when both it and rightIconRes are given, the icon resource is
                // not drawn.
                rightContent != null -> rightContent()
                rightIconRes != null -> {
                    IconButton(
                        onClick = onRightIconClick,
                        modifier = (rightIconTestTag?.let { Modifier.withTestTag(it) } ?: Modifier)
                            .withTestTag("proto_toolbar_right_icon", label, testTag)
                    ) {
                        Icon(
                            painter = painterResource(rightIconRes),
                            contentDescription = null,
                        )
                    }
                    // Trailing spacing is added only after the icon button; rightContent must
                    // supply its own spacing.
                    HorizontalSpacer(AppDimens.toolbarRightIconSpacing)
                }

                else -> {}
            }
            // subtitleText is separate from subtitle: it is drawn as one clickable line at the far
            // right, after any right content or icon.
            if (subtitleText != null) {
                // Tapping the text calls onSubtitleClick; the text is centered and cut to a single
                // line.
                Text(
                    text = subtitleText,
                    modifier = Modifier
                        .clickable { onSubtitleClick() }
                        .withTestTag("proto_toolbar_title", "", ""),
                    color = LocalAppColors.current.regularBlack,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = LocalAppTypography.current.bodyB1
                )
                HorizontalSpacer(AppDimens.toolbarSpacing)
            }
        }
        // The divider sits below the row, inside the fixed toolbar height.
        if (showDivider) {
            HorizontalDivider(
                color = LocalAppColors.current.primaryLightGrey
            )
        }
    }
}
