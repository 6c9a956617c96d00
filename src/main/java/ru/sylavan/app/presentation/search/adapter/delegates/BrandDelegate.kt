/*
 * Builds the list delegate for brand suggestion rows in the search list, claiming only SearchBrand
 * items and passing the tapped brand to the given listener.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.databinding.RowBrandSuggestionBinding
import ru.sylavan.app.domain.model.Brand
import ru.sylavan.app.presentation.search.adapter.SearchListItem
import ru.sylavan.app.presentation.search.model.SearchBrand

fun brandDelegate(clickListener: (Brand) -> Unit): AdapterDelegate<List<SearchListItem>> =
        adapterDelegateViewBinding<SearchBrand, SearchListItem, RowBrandSuggestionBinding>(
                { layoutInflater, root -> RowBrandSuggestionBinding.inflate(layoutInflater, root, false) },
                { item, _, _ -> item is SearchBrand }
        ) {
            // Set once per view holder; item is read when the tap happens, so a recycled row
            // reports the brand it currently shows.
            binding.root.setOnClickListener { clickListener.invoke(item.brand) }
            // Runs on every bind, so the title follows the newly bound brand.
            bind { binding.titleText.text = item.brand.name }
        }
