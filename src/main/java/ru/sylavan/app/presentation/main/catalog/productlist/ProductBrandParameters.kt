/*
 * Opens a brand's product list, with optional prefilter settings, as a search result whose title
 * and analytics name come from inherited brand values.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import kotlinx.parcelize.Parcelize
import ru.sylavan.app.data.model.response.PrefilterSettings

@Parcelize
class ProductBrandParameters(
    override val prefilterSettings: PrefilterSettings?,
    override val brandName: String
) : ProductListParameters(), BrandParameters {
    override val type: Type
        get() = Type.SEARCH_RESULT
    override val toolbarTitle: String
        get() = brandToolbarTitle
    override val categoryNameForAnalytics: String
        get() = brandForAnalytics
}
