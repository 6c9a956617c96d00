/*
 * Maps a banner to its id, or 0 when absent.
 */
package ru.sylavan.app.presentation.main.banner

import ru.sylavan.app.domain.model.CategoryBanner

object BannerIdExtractor : (CategoryBanner) -> Int {
    override fun invoke(banner: CategoryBanner): Int = banner.id ?: 0
}
