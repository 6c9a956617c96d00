/*
 * Holds the bind logic for a brand suggestion row as a payload-taking function that the
 * adapter-delegate DSL's bind can accept.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.databinding.RowBrandSuggestionBinding
import ru.sylavan.app.presentation.search.model.SearchBrand

class BrandSuggestionBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<SearchBrand, RowBrandSuggestionBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // Payloads are ignored, so every bind, partial or full, rewrites the title from the
        // holder's current item.
        holder.binding.titleText.text = holder.item.brand.name
    }
}
