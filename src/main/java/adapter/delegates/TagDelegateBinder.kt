package adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.databinding.RowFilterProductBinding
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity

class TagDelegateBinder(
    val onTagClick: (TagEntity) -> Unit
): (AdapterDelegateViewBindingViewHolder<SearchTagEntity, RowFilterProductBinding>) -> Unit {

    override fun invoke(it: AdapterDelegateViewBindingViewHolder<SearchTagEntity, RowFilterProductBinding>) {
        val root = it.binding.root
        // Type 0 routes the click to the tag branch of TagClickListener.
        root.setOnClickListener(TagClickListener(0, it, onTagClick))
        // The bind action keeps the holder and reads its current item at each bind.
        it.bind(TagBindingAction(it))
    }
}
