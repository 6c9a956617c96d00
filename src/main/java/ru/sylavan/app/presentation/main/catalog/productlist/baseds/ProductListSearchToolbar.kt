/*
 * Builds the product-list toolbar in two public variants that both delegate to one private layout.
 * The layout holds a back button, a caller-supplied search bar and a filter button, with spacers
 * between them. The mode-switch variant fills the slot with SearchBarClassic and a remembered
 * mode-click action. The navigation variant fills it with SearchBarWithMode. The filter button's
 * extra drawing comes from a remembered ProductShadowDrawer, keyed on hasShadow and the theme- and
 * density-derived shadow values.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.sylavan.app.R
import ru.sylavan.app.presentation.search.ds.SearchMode
import search.ui.SearchBarClassic
import search.ui.SearchBarWithMode
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.HorizontalSpacer
import app.ui.compose.withTestTag

/**
 * Toolbar whose search bar carries a search-mode icon; clicks on that icon go through a
 * SearchModeClickAction built from onModeSelected and the current searchMode.
 */
@Composable
fun ProductListSearchToolbarWithSearchModeSwitch(
    modifier: Modifier = Modifier.fillMaxWidth(),
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    searchText: String = stringResource(R.string.product_search),
    isEnabled: Boolean = true,
    onEndIconClick: () -> Unit,
    onFilterClick: () -> Unit,
    hasShadow: Boolean,
    searchMode: SearchMode,
    onModeSelected: (SearchMode) -> Unit = {}
) {
    ProductListSearchToolbar(modifier, onBackClick, onFilterClick, hasShadow) {
        // Keyed on both inputs, so a new action is built only when the callback or the mode
        // changes; otherwise SearchBarClassic gets the same onIconClick instance on every
        // recomposition.
        val onModeClick = remember(onModeSelected,searchMode) {
            SearchModeClickAction(onModeSelected, searchMode)
        }
        // weight(1f) comes from the RowScope receiver and makes the bar take whatever width the
        // fixed-size buttons and spacers leave.
        SearchBarClassic(
            modifier = Modifier
                .height(AppDimens.controlSize)
                .weight(1f),
            text = searchText,
            // A search result shows its query with the clear icon at the end.
            focused = false,
            onSearchClick = onSearchClick,
            onScannerClick = onEndIconClick,
            searchMode = searchMode,
            onIconClick = onModeClick,
        )
    }
}

/**
 * Toolbar whose search bar shows a navigation icon: isEnabled drives focused, isNavigationShown is
 * passed as isAi, and onNavigationClick handles the icon.
 */
@Composable
fun ProductListSearchToolbarWithSearchNavigation(
    modifier: Modifier = Modifier.fillMaxWidth(),
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    searchText: String = stringResource(R.string.product_search),
    isEnabled: Boolean = true,
    onEndIconClick: () -> Unit,
    onFilterClick: () -> Unit,
    hasShadow: Boolean,
    isNavigationShown: Boolean,
    onNavigationClick: () -> Unit = {}
) {
    ProductListSearchToolbar(modifier, onBackClick, onFilterClick, hasShadow) {
        SearchBarWithMode(
            modifier = Modifier
                .height(AppDimens.controlSize)
                .weight(1f),
            text = searchText,
            focused = isEnabled,
            onSearchClick = onSearchClick,
            onScannerClick = onEndIconClick,
            onIconClick = onNavigationClick,
            isAi = isNavigationShown
        )
    }
}

/**
 * Shared row layout; content is a RowScope lambda so callers can use weight for the middle slot.
 */
@Composable
private fun ProductListSearchToolbar(
    modifier: Modifier = Modifier.fillMaxWidth(),
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
    hasShadow: Boolean,
    content: @Composable RowScope.() -> Unit
) {
    // Only vertical padding is applied; horizontal spacing comes from the spacers inside the row.
    Row(
        modifier = modifier
            .padding(vertical = AppPaddings.edge, horizontal = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // IconButton applies the minimum interactive size, so the back button, though sized
        // iconSize, still gets a touch target of at least controlSize.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides AppDimens.controlSize) {
            HorizontalSpacer(AppPaddings.edge)
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .size(AppDimens.iconSize)
                    .withTestTag("proto_toolbar_left_icon")
            ) {
                Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null)
            }
            HorizontalSpacer(AppPaddings.gap)
            content()
            HorizontalSpacer(AppPaddings.gap)
            // Shadow sizes are converted from dp to pixels with the current density, because
            // drawing works in pixels.
            val colors = AppTheme.colors
            val density = LocalDensity.current
            val shadowColor = AppTheme.colors.regularOrange
            val shadowRadius = with(density) { AppDimens.shadowRadius.toPx() }
            val shadowOffset = with(density) { AppPaddings.shadowOffset.toPx() }
            // The drawer is rebuilt only when one of these four values changes, including a
            // density change that alters the pixel values.
            val drawer = remember(hasShadow, shadowColor, shadowRadius, shadowOffset) {
                ProductShadowDrawer(hasShadow, shadowColor, shadowRadius, shadowOffset)
            }
            // Because drawWithContent comes after background, the drawer wraps the icon content
            // and its output is layered above the grey rounded background.
            IconButton(
                onClick = onFilterClick,
                modifier = Modifier
                    .withTestTag("proto_toolbar_right_icon")
                    .size(AppDimens.controlSize)
                    .background(
                        colors.primaryUltraLightGrey, RoundedCornerShape(AppDimens.cornerRadius)
                    )
                    .drawWithContent(drawer)
            ) {
                Icon(painter = painterResource(R.drawable.ic_filter), contentDescription = null)
            }
            HorizontalSpacer(AppPaddings.trailing)
        }
    }
}

/**
 * Preview of the navigation variant with shadow on, using the default modifier and search text.
 */
@Preview
@Composable
private fun ProductListSearchToolbarPreview() {
    AppTheme(false) {
        ProductListSearchToolbarWithSearchNavigation(
            onBackClick = {},
            onSearchClick = {},
            onEndIconClick = {},
            onFilterClick = {},
            hasShadow = true,
            isNavigationShown = true
        )
    }
}
