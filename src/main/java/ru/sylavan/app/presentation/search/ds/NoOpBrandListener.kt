package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.domain.model.Brand

/**
 * Accepts a Brand and ignores it, filling a brand callback slot.
 */
object NoOpBrandListener : (Brand) -> Unit {
  override fun invoke(brand: Brand) {}
}
