package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.search.model.SearchProductPreview

/**
 * Ignores position, product, increment flag, previous quantity and variant; used where a
 * quantity listener is required but unused.
 */
object NoOpChangeQuantityListener :
  (Int, SearchProductPreview, Boolean, Double, ChangeQuantityVariant) -> Unit {
  override fun invoke(
    position: Int,
    product: SearchProductPreview,
    isIncrement: Boolean,
    oldQuantity: Double,
    variant: ChangeQuantityVariant,
  ) {}
}
