/*
 * Builds a design-time preview that passes hand-built CheckBoxItem values to FilterItemComposable,
 * stacked in a Column so their layouts can be compared. The items differ in title, count and
 * hierarchy level. The check and expand callbacks are empty lambdas, so taps do nothing.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem
import ru.sylavan.app.presentation.main.filters.model.FilterLevel
import ru.sylavan.app.presentation.main.filters.model.SelectionState
import app.theme.AppThemeLocal

/**
 * Design-time preview only, shown by FilterItemComposablePreview; it stacks one item per
 * FilterLevel so indentation and wrapping can be compared side by side.
 */
@Preview
@Composable
internal fun FilterItemPreviewContent() {
    // Three titles of increasing length, the later ones with spaces, so single-line, wrapped and
    // multi-line layouts can be compared.
    val itemTitle1 = "asdassdfsdfsdfsdfsdfs0"
    val itemTitle2 = "asdassdfsdfsdfsdfsdf dfsdfsdfsd sdfss sdfsdfsdfsdf"
    val itemTitle3 = "asdassdfsdfsdfsdfsdf dfsdfsdfsd sdfss sdfsdfsdfsdf asdassdfsdfsdfsdfsdfasdassdfsdfsdfsdfsdf"
    Column {
        // The FLAT item with the shortest title gives the baseline.
        FilterItemComposable(
            item = CheckBoxItem(
                id = "123",
                title = AnnotatedString(itemTitle1),
                count = 123,
                selectionState = SelectionState.PARTIALLY_SELECTED,
                hierarchyLevel = FilterLevel.FLAT,
                isExpanded = true,
                position = "",
            ),
            onCheckedChange = {},
            onExpandChange = {},
        )
        // Same count and state as the item above, but at FIRST_LEVEL_NODE with a longer, spaced
        // title, so the change of level can be seen alongside wrapping.
        FilterItemComposable(
            item = CheckBoxItem(
                id = "123",
                title = AnnotatedString(itemTitle2),
                count = 123,
                selectionState = SelectionState.PARTIALLY_SELECTED,
                hierarchyLevel = FilterLevel.FIRST_LEVEL_NODE,
                isExpanded = true,
                position = "",
            ),
            onCheckedChange = {},
            onExpandChange = {},
        )
        // Same level as the previous item, with the longest title and a count of zero, to show how
        // a zero count renders next to heavy wrapping.
        FilterItemComposable(
            item = CheckBoxItem(
                id = "123",
                title = AnnotatedString(itemTitle3),
                count = 0,
                selectionState = SelectionState.PARTIALLY_SELECTED,
                hierarchyLevel = FilterLevel.FIRST_LEVEL_NODE,
                isExpanded = true,
                position = "",
            ),
            onCheckedChange = {},
            onExpandChange = {},
        )
        // Builds the title asddefhij in which only the middle run def carries a background,
        // showing a styled span inside a title.
        val html = buildAnnotatedString {
            append("asd")
            // The background is the theme's regularOrange at half alpha through copy(0.5f), and
            // reading AppThemeLocal.current needs the composable context this preview runs in.
            withStyle(
                SpanStyle(
                    background = AppThemeLocal.current.regularOrange.copy(0.5f)
                )
            ) {
                append("def")
            }
            append("hij")
        }
        // A SECOND_LEVEL_NODE item that carries the styled title.
        FilterItemComposable(
            item = CheckBoxItem(
                id = "123",
                title = html,
                count = 123,
                selectionState = SelectionState.PARTIALLY_SELECTED,
                hierarchyLevel = FilterLevel.SECOND_LEVEL_NODE,
                isExpanded = true,
                position = "",
            ),
            onCheckedChange = {},
            onExpandChange = {}
        )
        // THIRD_LEVEL_LEAF closes the stack as the deepest level shown.
        FilterItemComposable(
            item = CheckBoxItem(
                id = "123",
                title = AnnotatedString("asdassdfsdfsdfsdfsdfs3"),
                count = 123,
                selectionState = SelectionState.PARTIALLY_SELECTED,
                hierarchyLevel = FilterLevel.THIRD_LEVEL_LEAF,
                isExpanded = true,
                position = "",
            ),
            onCheckedChange = {},
            onExpandChange = {}
        )
    }
}
