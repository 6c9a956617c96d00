/*
 * Builds the adapter delegate for one selection chip. AttributeInflater creates the view,
 * AttributeChangePredicate accepts every item, the click listener is set once per holder, and
 * AttributeViewBinder draws the bound item on each bind.
 */
package ru.sylavan.app.presentation.product.root.adapter.assortment

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import ru.sylavan.app.databinding.LiAssortmentAttributeBinding

fun assortmentAttributeDelegate(
    onAttributeClick: (AssortmentAttributeSelection) -> Unit
): AdapterDelegate<List<AssortmentAttributeSelection>> =
    adapterDelegateViewBinding<AssortmentAttributeSelection, AssortmentAttributeSelection, LiAssortmentAttributeBinding>(
        AttributeInflater,
        AttributeChangePredicate
    ) {
        // The lambda reads item when clicked, so a recycled holder reports the selection it
        // currently shows.
        binding.root.setOnClickListener { onAttributeClick(item) }
        bind(
            AttributeViewBinder(this)
        )
    }
