/*
 * Adds one lazy-list item per product of a group and renders each as a product row.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.ProductItem

fun LazyListScope.BasketChangeCategoryListItem(
        modifier: Modifier,
        groupId: String,
        productList: List<LocalProduct>
) {
    // Each key joins the product id and groupId, so id 42 in group Novoe gives 42Novoe. The same
    // product can then appear in two groups with distinct keys. All items share a null content
    // type.
    items(count = productList.size,
            key = { index -> "${productList[index].id}$groupId" },
            contentType = { null }
    ) { index ->
        val product = productList[index]
        // Missing name parts become empty strings, so a product with neither name gets a
        // single-space title.
        ProductItem(
                modifier = modifier,
                title = "${product.nameOptional ?: ""} ${product.nameRequired ?: ""}",
                priceUnit = product.perUnitText,
                imageUrl = product.imagePreview ?: "",
                price = product.priceRepresentation,
                isEnabled = product.availability,
                promotion = product.promotions?.toImmutableList()
        )
    }
}
