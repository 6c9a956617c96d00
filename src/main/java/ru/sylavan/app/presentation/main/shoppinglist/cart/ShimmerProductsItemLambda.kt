/*
 * Supplies a lazy-list item lambda that fills a single list item with repeated ShimmerProduct
 * placeholders.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.ShimmerProduct

object ShimmerProductsItemLambda {

    /**
     * 0xf is 15, so this one item emits fifteen ShimmerProduct rows.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        repeat(
            0xf,
            {
                ShimmerProduct(true)
            }
        )
    }
}
