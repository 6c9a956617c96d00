/*
 * Shows the adult-restriction bottom sheet for an item and gives its two callbacks one shared
 * boolean, so the finish listener can record a refresh choice that the close handler reads.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import kotlin.jvm.internal.Ref
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.welvanex.bottomsheet.AdultRestrictionBottomSheetDS

class AdultDeliverySheetHandler(private val fragment: OblevexFragmentDS) :
    (SingleItemConditionsInformer.AdultDeliveryBottomSheet) -> Unit {
    override fun invoke(conditionsInformer: SingleItemConditionsInformer.AdultDeliveryBottomSheet) {
        // Starts false; PurchaseMethodTracker writes it and StoreSelectionCompletionHandler reads
        // it.
        val flag = Ref.BooleanRef()
        AdultRestrictionBottomSheetDS.show(
            fragment.childFragmentManager,
            productId = conditionsInformer.itemId,
            onBSClosed = StoreSelectionCompletionHandler(flag, fragment),
            onFinishListener = PurchaseMethodTracker(flag, fragment)
        )
    }

}
