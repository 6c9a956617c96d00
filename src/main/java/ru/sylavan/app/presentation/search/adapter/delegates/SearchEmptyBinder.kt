/*
 * Acts as the block for the empty-result delegate. It receives each created view holder and sets
 * nothing, so the row shows its layout exactly as inflated.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.databinding.NoFoundItemLayoutBinding
import ru.sylavan.app.presentation.search.adapter.SearchListItem

// The empty-list row is static, nothing to bind
object SearchEmptyBinder: (AdapterDelegateViewBindingViewHolder<SearchListItem, NoFoundItemLayoutBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SearchListItem, NoFoundItemLayoutBinding>) {
    }
}
