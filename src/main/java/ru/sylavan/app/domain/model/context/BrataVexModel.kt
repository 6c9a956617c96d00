/*
 * Puts optional products under a group name, and turns a list of these groups into
 * name-to-products pairs.
 */
package ru.sylavan.app.domain.model.context

import ru.sylavan.app.domain.model.LocalProduct

data class BrataVexModel(
    val diffGroupName: String,
    val products: List<LocalProduct>? = null,
) {
    companion object {
        fun List<BrataVexModel>?.toGroupedProducts() = this.orEmpty().mapNotNull {
            // Groups with null products are dropped, and a null list gives an empty result.
            if (it.products == null) return@mapNotNull null
            it.diffGroupName to it.products
        }
    }
}
