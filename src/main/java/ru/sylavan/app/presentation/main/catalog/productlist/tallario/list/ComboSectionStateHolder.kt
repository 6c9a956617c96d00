/*
 * Immutable holder of a combo section's product-count text, banner list and single-banner
 * description, each of which may be null.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.CategoryBanner

class ComboSectionStateHolder(
    val productsCountText: String?,
    val content: ImmutableList<CategoryBanner>?,
    val singleBannerDescription: String?,
)
