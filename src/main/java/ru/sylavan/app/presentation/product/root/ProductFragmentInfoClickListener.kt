/*
 * Posts the current product to the shared flow view model, records the info-open event, then opens
 * the information screen by the product's id and name.
 */
package ru.sylavan.app.presentation.product.root

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.domain.analytics.EcomScreen

/** The "about the product" button: opens the shown product's information. */
class ProductFragmentInfoClickListener(
    private val fragment: ProductFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A click before the product has loaded is ignored, and nothing is tracked.
        val product = fragment.productViewModel.commonProductEvent.value ?: return
        fragment.productFlowViewModel.productLiveData.postValue(product)
        fragment.productViewModel.trackInfoOpen()
        fragment.productNavigator.navigateFromProductToInformation(
            fragment.findNavController(),
            product.name.orEmpty(),
            product.id,
            EcomScreen.PRODUCT_CARD
        )
    }
}
