/*
 * Builds the list delegate for product suggestions in search results. ProductPreviewItemMatcher
 * picks SearchProductPreview items, and each row wires its AddToCartButton once when created, then
 * only swaps the bound product on each bind. Quantity edits and deletions from the button go to
 * onCartItemChanged with a CartItemAction, while row taps report the product id. The same
 * picker-visibility map is handed to every button, so all rows share it.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.databinding.RowProductSearchSuggestionBinding
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.shopping_list.CartItemAction
import ru.sylavan.app.presentation.custom.view.AddToCartButton
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.search.adapter.SearchListItem
import ru.sylavan.app.presentation.search.model.SearchProductPreview
import java.util.HashMap

fun productPreviewDelegate(
    clickListener: (productId: String) -> Unit,
    onCartItemChanged: (
        localProduct: LocalProduct,
        cartItemAction: CartItemAction,
        isIncrement: Boolean,
        oldProductQuantity: Double?,
        changeQuantityVariant: ChangeQuantityVariant
    ) -> Unit,
    selectedReceivingMethod: SelectedReceivingMethod,
    isAvailable: Boolean,
    pickerVisibilityValueHashMap: HashMap<String, Boolean>,
    productLimitEventListener: () -> Unit,
): AdapterDelegate<List<SearchListItem>> {
    return adapterDelegateViewBinding<SearchProductPreview, SearchListItem, RowProductSearchSuggestionBinding>(
        viewBinding = ProductPreviewBindingInflater,
        on = ProductPreviewItemMatcher,
        block = {
            // Product of the currently bound item, read lazily by the cart button
            var product: LocalProduct? = null

            binding.addToCartButton.setIcon(selectedReceivingMethod)
            binding.addToCartButton.addIconBackground(true)

            binding.root.setOnClickListener {
                clickListener(item.id)
            }
            binding.addToCartButton.run {
                this.pickerVisibilityValueHashMap = pickerVisibilityValueHashMap
                // The button gets a lambda instead of a value, so it reads the product stored by
                // the latest bind rather than one captured when the holder was created.
                this.product = { product }
                listener = (object : AddToCartButton.AddToCartButtonListener {
                    override fun onQuantityEdited(
                        localProduct: LocalProduct,
                        isIncrease: Boolean,
                        oldProductQuantity: Double?,
                        changeVariant: ChangeQuantityVariant
                    ) {
                        // An edit is reported as UPDATED and keeps the button's own increase flag.
                        onCartItemChanged(
                            localProduct,
                            CartItemAction.UPDATED,
                            isIncrease,
                            oldProductQuantity,
                            changeVariant
                        )
                    }

                    override fun onItemDeleted(
                        localProduct: LocalProduct,
                        oldProductQuantity: Double?,
                        changeVariant: ChangeQuantityVariant
                    ) {
                        // A deletion is reported as DELETE with isIncrement false, passing the old
                        // quantity and variant through unchanged.
                        onCartItemChanged(
                            localProduct,
                            CartItemAction.DELETE,
                            false,
                            oldProductQuantity,
                            changeVariant
                        )
                    }

                    override fun productLimitEventListener() {
                        productLimitEventListener()
                    }
                })
            }

            bind {
                // A recycled holder keeps the same listener, so updating product here is what
                // sends its cart actions to the newly bound item.
                product = item.localProduct
                binding.addToCartButton.isEnabled = isAvailable
            }
        }
    )
}
