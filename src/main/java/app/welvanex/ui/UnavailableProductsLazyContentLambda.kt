/*
 * Fills a lazy list with one entry per captured product, then adds a single footer keyed
 * "informer" that shows pointsBalanceLabel through InformerItemLambda. Because the footer is added
 * after the products, it always sits last. With an empty product list, the footer is the only
 * entry.
 */
package app.welvanex.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.welvanex.ds.`UnavailableProductsBottomSheetDS$UnavailableProductScreen$5$1$1$invoke$$inlined$items$default$1`
import ru.sylavan.app.presentation.welvanex.ds.`UnavailableProductsBottomSheetDS$UnavailableProductScreen$5$1$1$invoke$$inlined$items$default$3`
import ru.sylavan.app.presentation.welvanex.ds.`UnavailableProductsBottomSheetDS$UnavailableProductScreen$5$1$1$invoke$$inlined$items$default$4`

/**
 * Lazy list content: one item per product, then the informer footer.
 */
class UnavailableProductsLazyContentLambda(
    private val dataListRecycler: List<LocalProduct>,
    private val pointsBalanceLabel: String?,
    private val shouldPollPointsBalance: Int,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        return Unit.also {
            // The default content type object and the same products reference feed the content
            // type lambda. Types are therefore looked up in the same list whose size was counted.
            val defaultContentType =
                `UnavailableProductsBottomSheetDS$UnavailableProductScreen$5$1$1$invoke$$inlined$items$default$1`.INSTANCE
            val products = dataListRecycler
            // items receives the product count, no keys (null), a content type lambda, and a
            // tracked composable that wraps the per-index product content.
            lazyListScope.items(
                products.size,
                null,
                `UnavailableProductsBottomSheetDS$UnavailableProductScreen$5$1$1$invoke$$inlined$items$default$3`(
                    defaultContentType,
                    products
                ),
                ComposableLambdaImpl(
                    -632812321,
                    true,
                    `UnavailableProductsBottomSheetDS$UnavailableProductScreen$5$1$1$invoke$$inlined$items$default$4`(
                        products
                    )
                )
            )
            // The fixed key keeps the footer's identity stable as the product count changes.
            lazyListScope.item(
                key = "informer",
                content = ComposableLambdaImpl(
                    1476910353,
                    true,
                    InformerItemLambda(
                        pointsBalanceLabel,
                        shouldPollPointsBalance
                    )
                )
            )
        }
    }
}
