/*
 * Posts the current product to the flow view model, tracks the event, then navigates to
 * where_find_product.
 */
package ru.sylavan.app.presentation.product.root

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.R

/** The store department row: opens where to find the shown product in the store. */
class ProductFragmentStoreDepartmentClickListener(
    private val fragment: ProductFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val product = fragment.productViewModel.commonProductEvent.value ?: return
        fragment.productFlowViewModel.productLiveData.postValue(product)
        fragment.productViewModel.trackCalvoRiaOpen()
        // The keys productId and productName must match the destination's arguments. A null name
        // is sent as an empty string.
        fragment.findNavController().navigate(
            R.id.where_find_product,
            bundleOf("productId" to product.id, "productName" to product.name.orEmpty())
        )
    }
}
