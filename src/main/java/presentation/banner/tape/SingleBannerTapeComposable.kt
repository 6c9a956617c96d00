/*
 * Shows only the first banner of the list as one BannerItem, padded horizontally and vertically by
 * theme values, at index 0 with no-op callbacks.
 */
package presentation.banner.tape

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.main.banner.BannerItem
import app.theme.AppPaddings

@Composable
private fun SingleBannerTapeComposable(banners: ImmutableList<CategoryBanner>) {
    val horizontal = AppPaddings.horizontal
    val vertical = AppPaddings.vertical
    // first() throws NoSuchElementException on an empty list, so banners must hold at least one
    // entry; later entries are never shown.
    BannerItem(
        modifier = Modifier.padding(
            horizontal = horizontal, vertical = vertical
        ),
        banner = banners.first(),
        onClick = SingleBannerOnClickNoOp,
        onLongClick = SingleBannerOnLongClickNoOp,
        onShown = SingleBannerOnShownNoOp,
        index = 0
    )
}
