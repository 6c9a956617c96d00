package ru.sylavan.app.presentation.product.root.ds.carousel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.presentation.product.root.designsystem.DetailedProductImages

/**
 * Image pager of a product cell. An adult product's images stay blurred until adult access is
 * given (isSelected); a click on the blurred images calls isSelectedClick.
 */
@Composable
fun ShortProductImages(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    images: ImmutableList<String>,
    isSelected: Boolean,
    isNotSelectedTransparent: Boolean,
    hasGiftCounter: (() -> Boolean)?,
    showIndicators: Boolean,
    isSelectedClick: () -> Unit,
) {
    val isBlurred = isNotSelectedTransparent && !isSelected
    DetailedProductImages(modifier, pagerState, images, isBlurred, isBlurred, isSelectedClick)
}
