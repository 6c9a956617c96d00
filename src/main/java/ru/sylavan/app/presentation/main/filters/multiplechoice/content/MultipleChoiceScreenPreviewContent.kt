/*
 * Supplies a design-time preview of MultipleChoiceScreen in a loaded state: loading is off and
 * success content is on. It shows one CheckBoxItem built from sample text, a search field
 * prefilled with 123 and no error description.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem
import ru.sylavan.app.presentation.main.filters.model.FilterLevel
import ru.sylavan.app.presentation.main.filters.model.SelectionState
import sample.sampleText
import search.EmptySearchOptions

/**
 * Being private, this preview can be reached only from this file and the Compose tooling.
 */
@Preview
@Composable
private fun MultipleChoiceScreenPreviewContent() {
    // The content, skeleton and empty slots are empty lambdas and every click handler does
    // nothing, so the preview draws nothing in those slots and does not react to input.
    MultipleChoiceScreen(
        currentSearchOptions = EmptySearchOptions,
        isLoading = false,
        items = persistentListOf(
            CheckBoxItem(
                id = "123",
                title = AnnotatedString(sampleText(7)),
                count = 123,
                selectedState = SelectionState.EMPTY,
                checkBoxLevel = FilterLevel.FIRST_LEVEL_LEAF,
                onBoxClick = true,
                appId = "123",
            )
        ),
        searchLineText = "Фильтры",
        successContent = true,
        content = {},
        skeletonContent = {},
        emptyContent = {},
        clearSearchClick = {},
        onStartSearchClick = {},
        onModifySearchClick = {},
        onAcceptedClick = {},
        onCloseClick = {},
        searchFieldValue = TextFieldValue("123"),
        searchFieldErrorDesc = null,
    )
}
