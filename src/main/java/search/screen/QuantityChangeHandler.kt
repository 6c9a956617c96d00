/*
 * Four-argument handler that forwards a quantity change to onQuantityChanged, putting the stored
 * list index first.
 */
package search.screen

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.search.model.SearchProductPreview

class QuantityChangeHandler(
    @JvmField val onQuantityChanged: (Int, SearchProductPreview, Boolean, Double, ChangeQuantityVariant) -> Unit,
    @JvmField val index: Int,
) : Lambda<Unit>(4), Function4<
    SearchProductPreview, Boolean, Double?, ChangeQuantityVariant, Unit,
    > {
    override fun invoke(
        searchPreview: SearchProductPreview,
        addToCart: Boolean,
        quantity: Double?,
        variant: ChangeQuantityVariant,
    ) {
        // A null quantity is sent as 0.0 because the target needs a Double, e.g. (preview, true,
        // null, v) becomes (index, preview, true, 0.0, v).
        onQuantityChanged(index, searchPreview, addToCart, quantity ?: 0.0, variant)
    }
}
