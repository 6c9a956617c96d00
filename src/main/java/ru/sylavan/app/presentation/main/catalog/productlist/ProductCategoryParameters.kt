/*
 * Opens the standard product list of a category given by name and id, with title and analytics
 * name taken from inherited category values.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import kotlinx.parcelize.Parcelize

@Parcelize
class ProductCategoryParameters(
    override val categoryName: String,
    override val categoryId: String
) : ProductListParameters(), CategoryParameters, CategoryId {
    override val type: Type
        get() = Type.STANDARD
    override val toolbarTitle: String
        get() = categoryToolbarTitle
    override val categoryNameForAnalytics: String
        get() = categoryForAnalytics
}
