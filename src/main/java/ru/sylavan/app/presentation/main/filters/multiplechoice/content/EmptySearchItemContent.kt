/*
 * Renders a full-width InfoItem row whose MiniFullscreenEvent takes its title from the
 * empty_search_title_no_exclamation string resource.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.event.InfoItem
import app.event.UniversalEvent
import ru.sylavan.app.R

/**
 * Declared on LazyItemScope, so it can only be called from inside a lazy list item block.
 */
@Composable
fun LazyItemScope.EmptySearchItemContent() {
    InfoItem(
        modifier = Modifier.fillMaxWidth(),
        event = UniversalEvent.MiniFullscreenEvent(title = stringResource(R.string.empty_search_title_no_exclamation)),
    )
}
