/*
 * Deferred lookup of a product by the preview's id in the given map.
 */
package ru.sylavan.app.presentation.search.ds

import java.util.LinkedHashMap
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.search.model.SearchProductPreview

/** Мэппер `SearchProductPreview → ProductEntity?`. */
internal class ProductLookup(
    private val productMap: LinkedHashMap<String, ProductEntity>,
    private val preview: SearchProductPreview,
) : () -> ProductEntity? {
    /**
     * The map is read at call time, so later changes to it show up; an unknown id yields null.
     */
    override fun invoke(): ProductEntity? = productMap[preview.id]
}
