/*
 * Handles a sales-conditions tap by recording the click in the view model and then showing the
 * sheet with product data taken from the view model.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.root.ds.salesconditions.SalesConditionsBottomSheetDS

/** Tracks the sales-conditions click and opens the sales-conditions sheet. */
class SalesConditionsClickHandler(
    val fragment: ProductFragmentDS,
) : (ProductEntity?) -> Unit {

    override fun invoke(entity: ProductEntity?) {
        // A null entity or a null packageTypeInfo description returns before tracking, so no click
        // is logged and no sheet opens.
        if (entity == null || entity.packageTypeInfo?.description == null) return

        fragment.viewModel.trackSalesConditionsClick()
        val typeInfo = entity.packageTypeInfo
        val productId = fragment.viewModel.productParameters.productId
        val productName = fragment.viewModel.productParameters.productName.toString()
        val screenName = fragment.screenId.screenName
        // The child fragment manager ties the sheet to this fragment.
        val sheetManager = fragment.getChildFragmentManager()
        SalesConditionsBottomSheetDS.Companion.show(
            typeInfo,
            productId,
            productName,
            screenName,
            sheetManager,
            TrackScreenOpenAction2(fragment),
        )
    }
}
