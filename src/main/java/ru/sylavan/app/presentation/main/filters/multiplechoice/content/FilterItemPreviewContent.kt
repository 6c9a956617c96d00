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
 * Design-time preview only, being private and annotated with Preview; it stacks one item per
 * FilterLevel so indentation and wrapping can be compared side by side.
 */
@Preview
@Composable
private fun FilterItemPreviewContent() {
    // Three titles of growing length check one-line, two-line and multi-line wrapping of the item
    // title.
    val itemTitle1 = "asdassdfsdfsdfsdfsdfs0"
    val itemTitle2 = "asdassdfsdfsdfsdfsdf dfsdfsdfsd sdfss sdfsdfsdfsdf"
    val itemTitle3 = "asdassdfsdfsdfsdfsdf dfsdfsdfsd sdfss sdfsdfsdfsdf asdassdfsdfsdfsdfsdfasdassdfsdfsdfsdfsdf"
    Column {
        FilterItemComposable(
            item = CheckBoxItem(
                id = "123",
                title = AnnotatedString(itemTitle1),
                count = 123,
                selectedState = SelectionState.PARTIALLY_SELECTED,
                checkBoxLevel = FilterLevel.FLAT,
                onBoxClick = true,
                appId = "",
            ),
            onItemClick = {},
            menu = {},
        )
        FilterItemComposable(
            item = CheckBoxItem(
                id = "123",
                title = AnnotatedString(itemTitle2),
                count = 123,
                selectedState = SelectionState.PARTIALLY_SELECTED,
                checkBoxLevel = FilterLevel.FIRST_LEVEL_NODE,
                onBoxClick = true,
                appId = "",
            ),
            onItemClick = {},
            menu = {},
        )
        // Count zero here, against 123 elsewhere, shows how the row renders with an empty count.
        FilterItemComposable(
            item = CheckBoxItem(
                id = "123",
                title = AnnotatedString(itemTitle3),
                count = 0,
                selectedState = SelectionState.PARTIALLY_SELECTED,
                checkBoxLevel = FilterLevel.FIRST_LEVEL_NODE,
                onBoxClick = true,
                appId = "",
            ),
            onItemClick = {},
            menu = {},
        )
        // A styled span in the middle of plain text previews how a highlighted match inside a
        // title is drawn.
        val html = buildAnnotatedString {
            append("asd")
            withStyle(
                SpanStyle(
                    background = AppThemeLocal.current.regularOrange.copy(0.5f)
                )
            ) {
                append("def")
            }
            append("hij")
        }
        FilterItemComposable(
            item = CheckBoxItem(
                id = "123",
                title = html,
                count = 123,
                selectedState = SelectionState.PARTIALLY_SELECTED,
                checkBoxLevel = FilterLevel.SECOND_LEVEL_NODE,
                onBoxClick = true,
                appId = "",
            ),
            onItemClick = {},
            menu = {}
        )
        // Every item shares id "123" and PARTIALLY_SELECTED, so only level, title and count vary
        // between rows.
        FilterItemComposable(
            item = CheckBoxItem(
                id = "123",
                title = AnnotatedString("asdassdfsdfsdfsdfsdfs3"),
                count = 123,
                selectedState = SelectionState.PARTIALLY_SELECTED,
                checkBoxLevel = FilterLevel.THIRD_LEVEL_LEAF,
                onBoxClick = true,
                appId = "",
            ),
            onItemClick = {},
            menu = {}
        )
    }
}
