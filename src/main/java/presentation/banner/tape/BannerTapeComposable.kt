/*
 * Renders the given banners through BannerRow with a freshly remembered list state, vertical theme
 * padding and shared callbacks that ignore every event.
 */
package presentation.banner.tape

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.main.banner.BannerRow
import app.theme.AppPaddings

@Composable
private fun BannerTapeComposable(banners: ImmutableList<CategoryBanner>) {
    // Arguments are positional, so their order must match BannerRow's parameter list; the
    // callbacks are objects, so each recomposition passes the same instances.
    BannerRow(
        rememberLazyListState(),
        Modifier.padding(vertical = AppPaddings.vertical),
        banners,
        BannerTapeOnClickNoOp,
        BannerTapeOnLongClickNoOp,
        BannerTapeOnShownNoOp,
        0
    )
}
