/*
 * Groups products under a name, with disclaimer and info texts, none nullable.
 */
package ru.sylavan.app.domain.model.order

data class ProductGroup(
    val groupName: String,
    val groupDisclaimer: String,
    val groupInfoText: String,
    val products: List<Product>,
)
