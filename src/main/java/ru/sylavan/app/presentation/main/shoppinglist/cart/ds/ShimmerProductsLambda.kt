/*
 * Lazy-list item content that stacks shimmering product rows inside one item.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * The range 0..7 is inclusive, so eight shimmer products are emitted.
 */
internal val ShimmerProductsLambda: @Composable LazyItemScope.() -> Unit = {
    (0..7).forEach { ShimmerProduct(isShimmer = true) }
}
