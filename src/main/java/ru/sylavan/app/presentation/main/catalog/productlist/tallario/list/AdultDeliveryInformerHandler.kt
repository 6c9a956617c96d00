package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.welvanex.bottomsheet.AdultRestrictionBottomSheetDS

/** Shows the adult restriction bottom sheet for the informer's item. */
internal class AdultDeliveryInformerHandler(
    private val fragment: TallaRioListFragmentDS
) : (SingleItemConditionsInformer.AdultDeliveryBottomSheet) -> Unit {
    override fun invoke(conditionsInformer: SingleItemConditionsInformer.AdultDeliveryBottomSheet) {
        // Written only by the callbacks below: set true when the sheet shows, then true only if
        // the chosen param is REFRESH.
        var aborted = false
        // The child fragment manager ties the sheet to this fragment rather than to the hosting
        // activity.
        AdultRestrictionBottomSheetDS.show(
            fragmentManager = fragment.childFragmentManager,
            itemId = conditionsInformer.itemId,
            onShowCallback = { aborted = true },
            onProductAvailableEventCallback = { param, event, bottomSheetName ->
                aborted = param == PurchaseMethodSolutionParam.REFRESH
                fragment.viewModel.trackProductAvailable(event, bottomSheetName)
            }
        )
    }
}
