package ru.sylavan.app.presentation.main.catalog.productlist.ds

import kotlin.jvm.internal.Ref
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.welvanex.bottomsheet.AdultRestrictionBottomSheetDS

/**
 * Shows the adult-delivery restriction bottom sheet for the item and wires its
 * continue and remove callbacks, which share one ref, back to the fragment.
 */
class ShowAdultRestrictionAction(
    private val fragment: ProductListFragmentDS,
) : (SingleItemConditionsInformer.AdultDeliveryBottomSheet) -> Unit {
    override fun invoke(conditionsInformer: SingleItemConditionsInformer.AdultDeliveryBottomSheet) {
        // Both callbacks get this same ref, so what one writes the other reads.
        val sharedRef = Ref.BooleanRef()
        // The sheet uses the child fragment manager, so it goes away with the fragment.
        AdultRestrictionBottomSheetDS.show(
            fm = fragment.childFragmentManager,
            productId = conditionsInformer.itemId,
            onBSClosed = StoreSelectionCheckAction(sharedRef, fragment),
            onFinishListener = ProductAvailableHandler(sharedRef, fragment),
        )
    }
}
