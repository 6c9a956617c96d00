/*
 * Routes a product click through the age-restriction check, with the product itself serving as the
 * adult flag holder.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck

class ProductAgeCheckHandler(
    private val ageRestriction: OblevexFragmentDS.AgeRestrictionCheckReference,
    private val fragment: OblevexFragmentDS
) : (ProductEntity) -> Unit {
    override fun invoke(item: ProductEntity) {
        // The click listener given here is a ProductClickAction that reports this product's click
        // to the view model.
        ageRestriction.invokeBlockWithCheck(
            isAdultHolder = item,
            clickListener = ProductClickAction(fragment, item)
        )
    }

}
