/*
 * Lazy-list item content showing the header in its shimmering loading state.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

internal val ShimmerHeaderLambda: @Composable LazyItemScope.() -> Unit = {
    ShimmerHeader(isShimmer = true)
}
