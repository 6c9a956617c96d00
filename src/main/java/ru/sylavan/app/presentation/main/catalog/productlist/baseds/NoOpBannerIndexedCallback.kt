/*
 * Accepts an index, a CategoryBanner and a Float, and ignores all three arguments.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import ru.sylavan.app.domain.model.CategoryBanner

object NoOpBannerIndexedCallback : (Int, CategoryBanner, Float) -> Unit {
    override fun invoke(p1: Int, p2: CategoryBanner, p3: Float) {
    }
}
