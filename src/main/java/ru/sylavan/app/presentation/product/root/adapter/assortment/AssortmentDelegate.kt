/*
 * Builds the view holder for one assortment row: a header, a show-all action button and a
 * horizontal nested list of selections. Each holder creates its own child adapter, whose chip
 * clicks go through AttributeClickListener so they carry the parent attribute. That adapter, the
 * children-ready listener and the offset are handed to AssortmentViewBinder for every bind.
 */
package ru.sylavan.app.presentation.product.root.adapter.assortment

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import ru.sylavan.app.databinding.LiAssortmentBinding

fun assortmentDelegate(
    onShowAllClick: (AssortmentAttribute) -> Unit,
    onAttributeClick: (AssortmentAttribute, AssortmentAttributeSelection) -> Unit,
    onChildrenReady: (id: String, isFixedOffset: Boolean) -> Unit
): AdapterDelegate<List<AssortmentAttribute>> =
    adapterDelegateViewBinding<AssortmentAttribute, AssortmentAttribute, LiAssortmentBinding>(
        AssortmentInflater,
        AssortmentChangePredicate
    ) {
        // Read once per holder and used by AssortmentViewBinder as the scroll offset in pixels for
        // the selected chip.
        val selectionOffset =
            context.resources.getDimensionPixelSize(R.dimen.margin_medium)
        // One child adapter per holder, kept across rebinds; AsyncListDiffer computes list diffs
        // on a background thread.
        val adapter = AsyncListDifferDelegationAdapter(
            AssortmentAttributeSelection.diffUtilCallback,
            assortmentAttributeDelegate(AttributeClickListener(this, onAttributeClick))
        )
        binding.recycler.apply {
            setHasFixedSize(true)
            this.adapter = adapter
        }
        // The listener reads item when clicked, so it always reports the attribute the row is
        // bound to now.
        binding.actionButton
            .setOnClickListener { onShowAllClick(item) }

        bind(
            AssortmentViewBinder(this, adapter, onChildrenReady, selectionOffset)
        )
    }
