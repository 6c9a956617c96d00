package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.designsystem.helpers.FullscreenEmptyAIReadyProductList
import ru.sylavan.app.designsystem.helpers.FullscreenEmptyProductList

/**
 * Empty search result: the AI mode shows its own illustrated state; both buttons lead to the
 * catalog through onAction.
 */
@Composable
internal fun EmptyStateContent(mode: SearchMode, onAction: () -> Unit) {
    if (mode == SearchMode.AI) {
        FullscreenEmptyAIReadyProductList(modifier = Modifier, onPrimaryBtnClick = onAction)
    } else {
        FullscreenEmptyProductList(modifier = Modifier, onPrimaryBtnClick = onAction)
    }
}
