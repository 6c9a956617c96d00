/*
 * Builds the availability click listener. It reports two analytics events, opens the availability
 * bottom sheet for the current product id, and reports the screen open again when the sheet
 * closes.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.availability.ds.AvailabilityBottomSheetDS

private typealias AvailabilityClickListener = (ProductEntity?) -> Unit

@JvmSynthetic
internal fun AvailabilityOpener(fragment: ProductFragmentDS): AvailabilityClickListener {
    return onClick@{ product: ProductEntity? ->
        fragment.viewModel.trackAvailabilityOpen()
        fragment.viewModel.trackProductEvent(
            event = "product_info_another_hypermarket",
            product = product,
        )

        // The name falls back from nameOptional to name, then to an empty string, so a null
        // product still opens the sheet.
        AvailabilityBottomSheetDS.show(
            fm = fragment.childFragmentManager,
            productId = fragment.viewModel.productParameters.productId,
            productName = product?.nameOptional ?: product?.name.orEmpty(),
            onBSClosed = ScreenOpenReporter(fragment)
        )
    }
}
