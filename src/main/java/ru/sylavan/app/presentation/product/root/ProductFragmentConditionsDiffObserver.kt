package ru.sylavan.app.presentation.product.root

import ru.sylavan.app.domain.model.context.PurchaseMethodSolution

/** Purchase conditions that differ for the product: the sheet that lets the user choose. */
class ProductFragmentConditionsDiffObserver(
    private val fragment: ProductFragment
) : (List<PurchaseMethodSolution>) -> Unit {
    override fun invoke(value: List<PurchaseMethodSolution>) {
        if (value.isEmpty()) return
        fragment.unavailableProductsBottomSheet(value)
    }
}
