/*
 * Renders the short product image pager with three fixed entries on the theme's first-level
 * primary background. The pager state comes from the caller.
 */
package app.product.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.presentation.product.root.ds.carousel.ShortProductImages
import app.theme.AppThemeLocal

@Composable
internal fun ShortProductImagesContent(
    pagerState: PagerState
) {
    // The box paints the background as a plain rectangle behind the pager.
    Box(
        modifier = Modifier
            .background(AppThemeLocal.current.primaryLvl1, RectangleShape)
    ) {
        // A fixed list of three string entries supplies the pages.
        val images = persistentListOf("1", "2", "3")
        // The pager is shown as selected and with indicators. Clicking it while selected does
        // nothing, and the gift counter check always answers false.
        ShortProductImages(
            pagerState = pagerState,
            images = images,
            isSelected = true,
            isNotSelectedTransparent = true,
            isSelectedClick = EmptyAction,
            showIndicators = true,
            hasGiftCounter = FalseProvider
        )
    }
}
