/*
 * Receives a CategoryBanner and discards it; invoke has an empty body.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import ru.sylavan.app.domain.model.CategoryBanner

object NoOpCategoryBannerClicked : (CategoryBanner) -> Unit {
    override fun invoke(p1: CategoryBanner) {
    }
}
