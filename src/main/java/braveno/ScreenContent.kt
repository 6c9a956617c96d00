/*
 * Shows the screen's banners in a LazyColumn wrapped in a pull-to-refresh container. The caller
 * owns the isRefreshing flag and the onRefresh handler, and the list keeps its scroll position in
 * the LazyListState passed in. Each banner becomes one fragment BannerItem, and its click passes
 * that banner to onBannerClick.
 */
package braveno

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.presentation.main.promotions.braveno.ds.BraveNoFragmentDS
import app.theme.AppDimens
import app.theme.AppThemeLocal

class ScreenContent(
    private val isRefreshing: Boolean,
    private val onRefresh: () -> Unit,
    private val changed: Int,
    private val pullState: LazyListState,
    private val banners: kotlinx.collections.immutable.ImmutableList<IndividualBanner>,
    private val fragment: BraveNoFragmentDS,
    private val onBannerClick: (IndividualBanner) -> Unit,
) {
    /**
     * The opt-in covers the experimental Material 3 pull-to-refresh API used below.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: BoxScope, innerPadding: PaddingValues) {
        // innerPadding from the enclosing layout goes around the whole pull container, and
        // paddingMedium as contentPadding goes inside the list, so the two spacings add up at the
        // edges.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = Modifier.padding(innerPadding),
        ) {
            // LIST
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppThemeLocal.AppColorsKey.current.background, RectangleShape),
                contentPadding = PaddingValues(AppDimens.paddingMedium),
                state = pullState,
                verticalArrangement = Arrangement.spacedBy(AppDimens.paddingMedium),
            ) {
                // Items are keyed by BannerTrackingKeyMapper, so two banners with the same promo
                // and action ids would produce equal keys, and LazyColumn needs every key to be
                // unique. The click lambda captures the banner of its own row.
                items(banners, key = BannerTrackingKeyMapper) { banner ->
                    fragment.BannerItem(
                        Modifier,
                        banner.image,
                        banner.title,
                        banner.text,
                    ) { onBannerClick(banner) }
                }
            }
        }
    }
}
