/*
 * Computes view holder heights for a horizontal product tape from the products' data, using the
 * fragment's context, the tape cell density and the given badge size constraints.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.presentation.adapter.delegation.view.type.CellWidthType
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate.setViewHolderHeightByProductsData

class SetCartHeightCoroutine(
    private val fragment: ProductFragmentDS,
    private val constraints: BadgeSizeConstraints
) {
    /**
     * The list is copied because the helper takes a MutableList. requireContext throws if the
     * fragment is not attached, so call this only while it is attached.
     */
    suspend operator fun invoke(products: List<ProductEntityWithBadgeCacheData>) = setViewHolderHeightByProductsData(
        fragment.requireContext(),
        products.toMutableList(), CellWidthType.TAPE_CELL.density,
        constraints,
        true,
        true
    )
}
