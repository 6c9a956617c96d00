package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import kotlin.jvm.internal.Ref
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.welvanex.bottomsheet.AdultRestrictionBottomSheetDS

/** Shows the adult restriction bottom sheet for the informer's item. */
internal class AdultDeliveryInformerHandler(
    private val fragment: TallaRioListFragmentDS
) : (SingleItemConditionsInformer.AdultDeliveryBottomSheet) -> Unit {
    override fun invoke(conditionsInformer: SingleItemConditionsInformer.AdultDeliveryBottomSheet) {
        // Written only by the finish callback: true only if the chosen param is REFRESH; read when
        // the sheet closes.
        val refreshed = Ref.BooleanRef()
        // The child fragment manager ties the sheet to this fragment rather than to the hosting
        // activity.
        AdultRestrictionBottomSheetDS.show(
            fm = fragment.childFragmentManager,
            productId = conditionsInformer.itemId,
            onBSClosed = ScreenOpenAction(refreshed, fragment),
            onFinishListener = { param, event, bottomSheetName ->
                refreshed.element = param == PurchaseMethodSolutionParam.REFRESH
                fragment.viewModel.trackProductAvailable(event.orEmpty(), bottomSheetName)
            }
        )
    }
}
