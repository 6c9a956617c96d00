package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import ru.sylavan.app.domain.model.CategoryBanner

/**
 * Placeholder handler for category banner selection; it ignores the banner it receives.
 */
object NoOpCategoryBannerSelected : (CategoryBanner) -> Unit {
    override fun invoke(p1: CategoryBanner) {
        // No operation implementation. Nothing to do here.
    }
}
