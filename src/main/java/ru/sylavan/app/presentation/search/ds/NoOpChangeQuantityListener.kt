package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.search.model.SearchProductPreview

/**
 * Ignores quantity, product, wished flag, price and variant; used where a quantity listener is
 * required but unused.
 */
object NoOpChangeQuantityListener :
  (Int, SearchProductPreview, Boolean, Double, ChangeQuantityVariant) -> Unit {
  override fun invoke(
    quantity: Int,
    product: SearchProductPreview,
    isWished: Boolean,
    price: Double,
    variant: ChangeQuantityVariant,
  ) {}
}
