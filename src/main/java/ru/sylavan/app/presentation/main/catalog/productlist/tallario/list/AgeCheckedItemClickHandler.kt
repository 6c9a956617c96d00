/*
 * Sends a product tap through the age-restriction check, with opening the product in the view
 * model as the block that check receives.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck

// Adapter for Function1
class AgeCheckedItemClickHandler(private val ageRestrictionContext: TallaRioListFragmentDS.AgeRestrictionCheckReference, private val fragment: TallaRioListFragmentDS) :
    Function1<ProductEntity, Unit> {
    override fun invoke(entity: ProductEntity) {
        // The entity itself serves as the adult-flag holder, and each tap builds a new
        // ProductClickAction bound to that entity.
        ageRestrictionContext.invokeBlockWithCheck(
            isAdultHolder = entity,
            clickListener = ProductClickAction(fragment, entity)
        )
    }
}
