/*
 * One click listener serves several screens, and type chooses how target and argument are cast and
 * which callback gets the click. Type 0 runs a product holder's view callback through an age
 * restriction check, 1 reports a big banner's first item, and 2 reports an attribute choice that
 * is not yet selected. Any other type forwards a non-null operation id to its delegate. If the
 * type does not match the target and argument, the casts throw a ClassCastException at click time.
 */
package app.presentation.listeners

import android.view.View
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.presentation.adapter.delegation.view.holder.ShortProductViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.holder.DelayedPostInvoker
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates.MainBigAloneBannerDelegate
import ru.sylavan.app.presentation.syvidor.operations.adapter.gm_data.GMItemDelegate
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck

class BannerClickListener(val type: Int, val target: Any, val argument: Any): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val holder = target as ShortProductViewHolder
                @Suppress("UNCHECKED_CAST")
                val clickListener = argument as (View) -> Unit
                // The listener is wrapped in a DelayedPostInvoker with the clicked view, so v must
                // be non-null here, and it is passed to invokeBlockWithCheck with the cached
                // product item.
                holder.ageRestrictionCheck.invokeBlockWithCheck(
                    holder.getCachedProduct().item, DelayedPostInvoker(clickListener, v!!))
            }


            1 -> {
                val delegate = target as MainBigAloneBannerDelegate
                val tape = argument as MainPageContentModel.BannerTape.BigAloneBannerTape

                // content[0] throws IndexOutOfBoundsException when the tape has no content.
                delegate.clickListener(tape.content[0], tape)
            }


            2 -> {
                val holder = target as com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<*, *>
                val onAttributeSelected = argument as ((AssortmentAttributeSelection) -> Unit)

                // an already selected attribute is not reported again
                if (!(holder.item as AssortmentAttributeSelection).isSelected){
                    onAttributeSelected(holder.item as AssortmentAttributeSelection)
                }
            }


            else -> {
                val holder = target as GMItemDelegate.GmItemViewHolder
                val delegate = argument as GMItemDelegate
                val operationId = holder.operationId

                if (operationId != null)
                    delegate.onItemClickListener(operationId)
            }
        }
    }
}
