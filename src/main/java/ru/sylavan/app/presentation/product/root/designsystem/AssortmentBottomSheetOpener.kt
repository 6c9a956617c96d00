/*
 * Builds the listener that opens the assortment bottom sheet for a tapped attribute. It reads a
 * localized title, reports the show-all selection with that title, then shows the sheet in the
 * fragment's child fragment manager using the view model's product parameters.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.presentation.product.root.dialog.AssortmentBottomSheetDS

private typealias AssortmentOpenListener = (AssortmentAttribute) -> Unit

@JvmSynthetic
internal fun AssortmentBottomSheetOpener(fragment: ProductFragmentDS): AssortmentOpenListener {
    return { attribute ->
        fragment.apply {
            val title = getString(R.string.carousel_all)
            viewModel.trackShowAllAssortmentSelection(attribute, title)
            attribute.run {
                // Inside run, id, name, selection and this all refer to the attribute; when the
                // sheet closes, ScreenOpenTracker reports the screen open again.
                AssortmentBottomSheetDS.show(
                    productId = viewModel.productParameters.productId,
                    productName = viewModel.productParameters.productName,
                    attrId = id,
                    attrName = name,
                    name = requireContext().getString(R.string.assortment_name, name),
                    mainScreen = screenId.screenName,
                    selection = selection,
                    assortment = this,
                    fm = childFragmentManager,
                    onBSClosed = ScreenOpenTracker(fragment)
                )
            }
        }
    }
}
