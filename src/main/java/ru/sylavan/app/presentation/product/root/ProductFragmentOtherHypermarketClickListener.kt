/*
 * Works on the product given at construction, not on the view model's current one: it tracks the
 * availability event and opens that product's store availability.
 */
package ru.sylavan.app.presentation.product.root

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

/** The "in other hypermarkets" row: opens the product's availability in the other stores. */
class ProductFragmentOtherHypermarketClickListener(
    private val fragment: ProductFragment,
    private val product: ProductEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.productViewModel.trackAvailabilityOpen()
        // The name passed on is nameOptional, else name, else an empty string.
        fragment.productNavigator.navigateToAvailabilityInStores(
            product.id,
            product.nameOptional ?: product.name.orEmpty(),
            fragment.findNavController()
        )
    }
}
