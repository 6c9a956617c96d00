/*
 * Shows promo codes in a list through a single PromoCodeDelegate that receives the toggle and
 * click callbacks. Items start as an empty list, so the adapter reports no rows until
 * renderCollection replaces them with a new list and refreshes every row.
 */
package ru.sylavan.app.presentation.adapter.delegation

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.data.model.response.PromoCodeEntity
import ru.sylavan.app.presentation.adapter.delegation.delegate.CommonAdapterDelegate
import ru.sylavan.app.presentation.adapter.delegation.view.type.ViewType
import ru.sylavan.app.presentation.main.shoppinglist.main.promocode.PromoCodeDelegate

class PromocodeAdapter(
    private val onCheckedChangeListener: (PromoCodeEntity) -> Unit,
    private val onClickListener: () -> Unit
) : ListDelegationAdapter<List<PromoCodeEntity>>() {

    val delegate = CommonAdapterDelegate(ViewType.ROW_PROMOCODE)

    init {
        this.items = ArrayList()
        delegatesManager.addDelegate(PromoCodeDelegate(onCheckedChangeListener, onClickListener))
    }

    fun renderCollection(collection: Collection<PromoCodeEntity>) {
        this.items = collection.toList() // update lists
        notifyDataSetChanged()
    }

}
