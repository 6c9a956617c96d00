package app.feedback.contacts

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.product.ProductKeySelector
import ru.sylavan.app.presentation.product.root.ds.badges.BadgesUiState
import ru.sylavan.app.presentation.product.root.ds.carousel.ShortProductComposable

// Two lambda bodies share this class: mode 0 stores the entered text in the state held in [second]
// and passes it to the callback in [first]; any other mode fills a LazyRow with the products in [first].
public final class ContentSwitchLambda(
    val mode: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val text = p1 as String
                (second as MutableState<String>).value = text
                (first as Function1<String, Unit>).invoke(text)
            }
            else -> {
                // In the list mode the argument is the LazyRow receiver scope.
                val `$this$LazyRow` = p1 as LazyListScope
                val products = first as List<Any?>
                val badges = second as BadgesUiState
                // Product keys keep each card's state tied to its product when the row reorders.
                `$this$LazyRow`.items(products, key = ProductKeySelector as (Any?) -> Any) { product ->
                    ShortProductComposable(product, badges)
                }
            }
        }
    }
}
