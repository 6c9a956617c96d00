/*
 * Exposes optional prefilter settings for parameter types that support them.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import ru.sylavan.app.data.model.response.PrefilterSettings

interface Prefilter {
    val prefilterSettings: PrefilterSettings?
}
