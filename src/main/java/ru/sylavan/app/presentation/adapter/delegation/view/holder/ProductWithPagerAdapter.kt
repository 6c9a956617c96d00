/*
 * Pager adapter built from a product's preview URLs. It wraps each URL in a
 * ProductPagerPreviewItem and registers a single ProductImageDelegate to display them.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.util.SingleLiveEvent
import java.util.NoSuchElementException

class ProductWithPagerAdapter(
    previewImages: List<String>?,
    adult: Boolean?,
    onClickListener: () -> Unit,
    refreshProductsEvent: SingleLiveEvent<Any>?,
    name: String?,
    isActive: Boolean?
) : ListDelegationAdapter<List<Any>>() {
    /**
     * With URLs [a, b, c], the items become [a, a, b, c, c]. A null or empty list gives no items.
     */
    init {
        // The previews are wrapped with one repeated item at each end
        val converted = buildList {
            previewImages?.map {
                ProductPagerPreviewItem(
                    it, adult ?: false, isActive
                )
            }?.let { previews ->
                try {
                    // first() and last() throw NoSuchElementException on an empty list; catching
                    // it here leaves the list empty instead.
                    add(previews.first())
                } catch (ex: NoSuchElementException) {
                }

                addAll(elements = previews)

                try {
                    add(previews.last())
                } catch (ex: NoSuchElementException) {
                }

            }
        }
        items = converted.toMutableList()
        notifyDataSetChanged()
        delegatesManager.addDelegate(
            ProductImageDelegate(
                onClickListener = onClickListener, refreshProductsEvent = refreshProductsEvent
            )
        )
    }
}
