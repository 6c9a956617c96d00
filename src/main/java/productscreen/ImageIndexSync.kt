package productscreen

import androidx.compose.foundation.pager.PagerState
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

/**
 * Moves the image pager to the state's image index (set from outside, e.g. by the image viewer),
 * staying within the current run of pages.
 */
internal suspend fun ImageIndexSyncLambda(pagerState: PagerState, uiState: ProductUIState) {
    val count = uiState.images.size
    if (count == 0) return
    val shown = pagerState.currentPage % count
    if (shown != uiState.imageIndex) {
        pagerState.scrollToPage(pagerState.currentPage - shown + uiState.imageIndex)
    }
}

/**
 * Reports the image the pager shows after a swipe, when it differs from the state's index.
 */
internal fun ImageCarouselAdvance(
    uiState: ProductUIState,
    onImageIndexChanged: (Int) -> Unit,
    pagerState: PagerState,
) {
    val count = uiState.images.size
    if (count == 0) return
    val shown = pagerState.currentPage % count
    if (shown != uiState.imageIndex) onImageIndexChanged(shown)
}
