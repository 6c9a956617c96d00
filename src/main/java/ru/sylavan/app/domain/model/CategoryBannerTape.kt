/*
 * Pairs a banner tape's type with its banners; textBanner gives the first banner only for
 * SINGLE_TEXT, and null for any other type or when content is null or empty.
 */
package ru.sylavan.app.domain.model

import kotlinx.collections.immutable.ImmutableList

import ru.sylavan.app.data.model.response.CategoryBannerTapeType

data class CategoryBannerTape(
    val contentType: CategoryBannerTapeType? = null,
    val content: ImmutableList<CategoryBanner>? = null
) {
    val textBanner: CategoryBanner?
        get() = when (contentType) {
            CategoryBannerTapeType.SINGLE_TEXT -> content?.firstOrNull()
            CategoryBannerTapeType.TAPE -> null
            CategoryBannerTapeType.UNKNOWN -> null
            null -> null
        }
}
