/*
 * Adds four items to the given LazyListScope in order, each with an empty content block.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.foundation.lazy.LazyListScope

private object CartLazyColumnContent : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        item { }
        item { }
        item { }

        item { }
    }
}
