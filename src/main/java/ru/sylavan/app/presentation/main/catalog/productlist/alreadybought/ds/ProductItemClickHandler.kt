/*
 * Handles a tap on a product by first passing it through the age-restriction check of the given
 * host. Only then is the product forwarded to the view model's click handler.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck

class ProductItemClickHandler(
    @JvmField val ageRestrictionHost: AlreadyBoughtFragmentDS.AgeRestrictionCheckRef,
    @JvmField val fragment: AlreadyBoughtFragmentDS,
) : (ProductEntity) -> Unit {
    override fun invoke(item: ProductEntity) {
        // If the check does not run the block, the click never reaches the view model.
        ageRestrictionHost.invokeBlockWithCheck(item) {
            fragment.viewModel.onItemClick(item)
        }
    }
}
