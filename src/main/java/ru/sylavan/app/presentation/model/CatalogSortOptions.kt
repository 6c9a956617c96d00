/*
 * Catalog sort choices, each with an id, normal and selected icons, and a sort value string.
 */
package ru.sylavan.app.presentation.model

import androidx.annotation.DrawableRes
import ru.sylavan.app.R

enum class CatalogSortOptions(
    val id: Int,
    @DrawableRes val drawable: Int,
    @DrawableRes val drawableSelected: Int,
    val value: String
) {
    /**
     * Ids do not follow declaration order (BY_SALES is 4 but listed third), so anything built from
     * values() lists options in this order, not by id.
     */
    BY_POPULARITY(0, R.drawable.ic_popularity_sort, R.drawable.ic_popularity_sort_selected, "default"),
    BY_NEWEST(1, R.drawable.ic_news_sort, R.drawable.ic_news_sort_selected, "new_desc"),
    BY_SALES(4, R.drawable.ic_discount, R.drawable.ic_discount_sort_selected, "discount_desc"),
    BY_CHEAPEST(2, R.drawable.ic_cheapest_sort, R.drawable.ic_cheapest_sort_selected, "price_asc"),
    BY_DEAREST(3, R.drawable.ic_dearest_sort, R.drawable.ic_dearest_sort_selected, "price_desc");

    companion object {
        /**
         * Returns the option with this id, or BY_POPULARITY when no option has it, e.g. fromId(7)
         * gives BY_POPULARITY.
         */
        fun fromId(id: Int): CatalogSortOptions {
            return values().firstOrNull { it.id == id } ?: BY_POPULARITY
        }

        /**
         * The when has no else branch, so a new option will not compile until it gets a title
         * here.
         */
        fun getTitle(option: CatalogSortOptions): String {
            return when (option) {
                BY_POPULARITY -> "По популярности"
                BY_NEWEST -> "По новинкам"
                BY_SALES -> "По скидке"
                BY_CHEAPEST -> "Сначала дешевые"
                BY_DEAREST -> "Сначала дорогие"
            }
        }
    }
}
