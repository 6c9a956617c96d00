/*
 * Defines a private demo composable that stacks four SearchBar instances in a Column, separated by
 * AppTheme.spacing. AI mode is always paired with isExit true and CLASSIC with false, and each
 * pairing is shown with the keyboard visible and hidden. All callbacks are empty, so the bars only
 * show their look in each state.
 */
package search.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import theme.AppTheme
import app.ui.compose.sizedVerticalSpacer
import ru.sylavan.app.presentation.search.ds.SearchMode

/**
 * Демо для строки поиска.
 */
private val SearchModeContent = @Composable {
    // Order: AI and CLASSIC with the keyboard visible, then the same two with it hidden.
    Column {
        SearchBar(
            isExit = true,
            onBackClick = {},
            onClearClick = {},
            mode = SearchMode.AI,
            isKeyboardVisible = true,
            onClick = {},
        )
        // Spacers go only between bars, so none follows the last one.
        sizedVerticalSpacer(AppTheme.spacing)
        SearchBar(
            isExit = false,
            onBackClick = {},
            onClearClick = {},
            mode = SearchMode.CLASSIC,
            isKeyboardVisible = true,
            onClick = {},
        )
        sizedVerticalSpacer(AppTheme.spacing)
        SearchBar(
            isExit = true,
            onBackClick = {},
            onClearClick = {},
            mode = SearchMode.AI,
            isKeyboardVisible = false,
            onClick = {},
        )
        sizedVerticalSpacer(AppTheme.spacing)
        SearchBar(
            isExit = false,
            onBackClick = {},
            onClearClick = {},
            mode = SearchMode.CLASSIC,
            isKeyboardVisible = false,
            onClick = {},
        )
    }
}
