/*
 * Renders one row of a hierarchical multiple-choice filter list: a level-dependent indent, an
 * expand arrow on node levels, the title with a grey count, a checkbox drawn from the item's
 * selection state, and a divider underneath. The composable holds no selection or expansion state.
 * Taps are passed to the onCheckedChange and onExpandChange callbacks, and the row changes only
 * when the caller supplies a new CheckBoxItem. The only remembered value is the styled count text.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem
import ru.sylavan.app.presentation.main.filters.model.FilterLevel
import ru.sylavan.app.presentation.main.filters.model.SelectionState
import app.theme.AppPaddings
import app.theme.AppDimens
import app.ui.compose.SplitTextField
import app.ui.compose.HorizontalSpacer
import theme.AppTheme

@Composable
fun FilterItemComposable(
    modifier: Modifier = Modifier,
    item: CheckBoxItem,
    onCheckedChange: (Boolean) -> Unit,
    onExpandChange: () -> Unit,
) {
    Column(
        modifier = modifier,
        content = {
            Box(
                modifier = Modifier
                    .heightIn(min = AppDimens.itemMinHeight)
                    .fillMaxWidth(),
                content = {
                    val theme = AppTheme.colors
                    val string = remember(item.count) {
                        buildAnnotatedString {
                            withStyle(style = SpanStyle(theme.regularGrey)) {
                                // A count of zero or less leaves the string empty, so no number is
                                // shown; a count of 5 yields two spaces followed by "5" in
                                // regularGrey, separating it from the title.
                                item.count.takeIf { it > 0 }?.also {
                                    append("  ")
                                    append(it.toString())
                                }
                            }
                        }
                    }
                    Row(
                        Modifier.align(Alignment.CenterStart),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Spacer(Modifier.width(AppDimens.startSpacing))
                            // Indent according to the item's depth in the hierarchy
                            when (item.hierarchyLevel) {
                                // FIRST_LEVEL_NODE has no branch here, so it falls into else and
                                // is indented only by startSpacing; every other level adds its own
                                // extra indent.
                                FilterLevel.FIRST_LEVEL_LEAF -> HorizontalSpacer(AppPaddings.firstLevelLeafIndent)
                                FilterLevel.SECOND_LEVEL_NODE -> HorizontalSpacer(AppPaddings.secondLevelNodeIndent)
                                FilterLevel.SECOND_LEVEL_LEAF -> HorizontalSpacer(AppPaddings.secondLevelLeafIndent)
                                FilterLevel.THIRD_LEVEL_LEAF -> HorizontalSpacer(AppPaddings.thirdLevelLeafIndent)
                                else -> Unit
                            }
                            // Only node levels get the arrow button, so leaves never call
                            // onExpandChange; SECOND_LEVEL_NODE gets both its indent and the
                            // arrow.
                            if (item.hierarchyLevel == FilterLevel.FIRST_LEVEL_NODE || item.hierarchyLevel == FilterLevel.SECOND_LEVEL_NODE) {
                                // An up arrow marks an expanded node and a down arrow a collapsed
                                // one.
                                val iconId = when (item.isExpanded) {
                                    true -> R.drawable.ic_arrow_up
                                    false -> R.drawable.ic_arrow_down
                                }
                                IconButton(
                                    onClick = onExpandChange,
                                    modifier = Modifier.size(AppDimens.iconButtonSize)
                                ) {
                                    Icon(
                                        painter = painterResource(id = iconId),
                                        contentDescription = null
                                    )
                                }
                                HorizontalSpacer(AppPaddings.expandIconSpacing)
                            }
                        }
                        // weight(1f) gives the title whatever width the indent and checkbox leave,
                        // which keeps the checkbox at the row's end; long titles wrap to at most
                        // two lines.
                        SplitTextField(
                            Modifier.weight(1f), item.title, string, AppTheme.typography.body,
                            maxLines = 2,
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            HorizontalSpacer(AppPaddings.checkboxSpacing)
                            // Only FULLY_SELECTED renders as checked. PARTIALLY_SELECTED stays
                            // unchecked but switches the colour to secondaryLightGreen, which
                            // marks a node whose children are only partly chosen; every other
                            // state uses primaryLvl1.
                            val checked = item.selectionState == SelectionState.FULLY_SELECTED
                            val color =
                                if (item.selectionState == SelectionState.PARTIALLY_SELECTED) {
                                    AppTheme.colors.secondaryLightGreen
                                } else {
                                    AppTheme.colors.primaryLvl1
                                }

                            // The minimum interactive size is lowered to iconButtonSize so the
                            // Material toggle inside does not grow beyond the arrow button's size
                            // and enlarge the row.
                            CompositionLocalProvider(
                                LocalMinimumInteractiveComponentSize provides AppDimens.iconButtonSize,
                                content = {
                                    ToggleItem(color, checked, onCheckedChange)
                                }
                            )
                        }
                    }
                }
            )
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AppPaddings.secondLevelNodeIndent),
                color = AppTheme.colors.primaryLightGrey,
            )
        }
    )
}

/**
 * Preview only: renders FilterItemPreviewContent inside AppTheme, which is the only place this
 * file supplies the theme.
 */
@Preview
@Composable
private fun FilterItemComposablePreview() {
    AppTheme {
        FilterItemPreviewContent()
    }
}
