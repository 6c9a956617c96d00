/*
 * Singleton callback for a CategoryBanner; invoke ignores the banner and does nothing.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.CategoryBanner

object CategoryBannerClickHandler : Lambda<Unit>(1), Function1<CategoryBanner, Unit> {
    override fun invoke(p1: CategoryBanner) {}
}
