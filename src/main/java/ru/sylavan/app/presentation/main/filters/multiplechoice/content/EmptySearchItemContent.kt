package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.presentation.main.filters.main.sort.StubItem as EmptyStateContent
import ru.sylavan.app.R

/**
 * Declared on LazyItemScope so it can only be emitted as an item inside a lazy list.
 */
@Composable
fun LazyItemScope.EmptySearchItemContent() {
    // Full width keeps the empty state centred across the list rather than sized to its text.
    EmptyStateContent(
        title = stringResource(R.string.empty_search_title_no_exclamation),
        fillMaxWidth = true,
    )
}
