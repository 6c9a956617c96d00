/*
 * Describes a placeholder as three resource IDs: an image, a title and a subtitle. The sealed
 * interface has exactly three singleton variants, Empty, OnlyCategory and NonCategory, so a when
 * over StubConfig can be exhaustive. StubItem reads all three IDs from whichever variant it is
 * given.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.sylavan.app.R

/**
 * The resource annotations let lint check that each override returns a drawable or string ID.
 */
sealed interface StubConfig {

    @DrawableRes
    fun getImageResId(): Int

    @StringRes
    fun getTitleResId(): Int

    @StringRes
    fun getSubtitleResId(): Int

    object Empty : StubConfig {
        override fun getImageResId(): Int = R.drawable.ic_empty_stub_alert
        override fun getTitleResId(): Int = R.string.catalog_filters_empty_stub_title
        override fun getSubtitleResId(): Int = R.string.catalog_filters_empty_stub_subtitle
    }

    object OnlyCategory : StubConfig {
        override fun getImageResId(): Int = R.drawable.ic_only_category
        override fun getTitleResId(): Int = R.string.catalog_filters_only_category_stub_title
        override fun getSubtitleResId(): Int =
            R.string.catalog_filters_only_category_stub_subtitle
    }

    object NonCategory : StubConfig {
        override fun getImageResId(): Int = R.drawable.ic_non_category_alert
        override fun getTitleResId(): Int = R.string.catalog_filters_non_category_stub_title
        override fun getSubtitleResId(): Int =
            R.string.catalog_filters_non_category_stub_subtitle
    }
}
