/*
 * Lazy-list item content showing the banners block in its shimmering loading state.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

internal val ShimmerBannersLambda: @Composable LazyItemScope.() -> Unit = {
    ShimmerBanners(isShimmer = true)
}
