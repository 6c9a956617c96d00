/*
 * Sets up a search tag row once per holder. A type 0 TagClickListener on the row root forwards
 * clicks to onTagClick, and a TagBindingAction is registered to fill the row on every bind.
 */
package adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.databinding.RowFilterProductBinding
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity

class TagDelegateBinder(
    val onTagClick: (TagEntity) -> Unit
): (AdapterDelegateViewBindingViewHolder<SearchTagEntity, RowFilterProductBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SearchTagEntity, RowFilterProductBinding>) {
        val root = holder.binding.root
        // The listener reads holder.item only when clicked, so one listener stays correct as the
        // holder is rebound to other tags.
        root.setOnClickListener(TagClickListener(0, holder, onTagClick))
        holder.bind(TagBindingAction(holder))
    }
}
