/*
 * Supplies a lazy-list item lambda that shows the shimmer header placeholder, passing true to
 * ShimmerHeader.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.ShimmerHeader

object ShimmerHeaderItemLambda {

    val instance: @Composable LazyItemScope.() -> Unit = {
        ShimmerHeader(true)
    }
}
