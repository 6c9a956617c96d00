package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Adds four empty item slots and renders nothing visible in them.
 */
private object CartLazyColumnContent : LazyListScope.() -> Unit {
    override fun LazyListScope.invoke() {
        item { }
        item { }
        item { }

        item { }
    }
}
