/*
 * Routes a product tap through the age-restriction check by handing invokeBlockWithCheck the item
 * and an ItemClickAction bound to it, so the view model hears of the click only through that call.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck

internal class AgeCheckedItemClickHandler(
    private val restrictionState: ProductListFragmentDS.AgeRestrictionCheckReference,
    private val fragment: ProductListFragmentDS,
) : (ProductEntity) -> Unit {
    override fun invoke(item: ProductEntity) {
        restrictionState.invokeBlockWithCheck(
            item,
            ItemClickAction(fragment, item),
        )
    }
}
