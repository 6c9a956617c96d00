/*
 * Treats a Filter as empty when it sets no list, range, flag, brand or category, and counts a
 * brandId of 0 as no brand.
 */
package ru.sylavan.app.presentation.main.filters

import ru.sylavan.app.data.model.request.Filter

/**
 * @return `this` or null if it's empty
 */
fun Filter.orNullIfEmpty(): Filter? {
    if (
        filter.isNullOrEmpty() &&
        range.isEmpty() &&
        isFavorite != true &&
        isNovelty != true &&
        (brandId == null || brandId == 0) &&
        isAlreadyBought != true &&
        categories.isNullOrEmpty()
    ) return null

    return this
}
