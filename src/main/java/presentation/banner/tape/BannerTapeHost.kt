/*
 * Builds a LazyColumn and has BannerTape add the banners to it, with vertical theme padding, a
 * fixed key and callbacks that do nothing.
 */
package presentation.banner.tape

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.main.banner.BannerTape
import app.theme.AppPaddings

@Composable
private fun BannerTapeHost(banners: ImmutableList<CategoryBanner>) {
    LazyColumn {
        // LazyColumn's content lambda is its item-building scope, not a composable body, so
        // BannerTape runs while items are declared; arguments are positional and must follow its
        // order.
        BannerTape(
            Modifier.padding(vertical = AppPaddings.vertical),
            "key",
            banners,
            LazyBannerOnClickNoOp,
            LazyBannerOnLongClickNoOp,
            LazyBannerOnShownNoOp,
            0
        )
    }
}
