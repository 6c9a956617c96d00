package adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.databinding.RowFilterProductBinding
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity

class TagBindingAction: (List<*>) -> Unit {

    val binding: AdapterDelegateViewBindingViewHolder<SearchTagEntity, RowFilterProductBinding>

    constructor(binding: AdapterDelegateViewBindingViewHolder<SearchTagEntity, RowFilterProductBinding>) { this.binding = binding }

    /**
     * The payload list is ignored, so every bind redraws the name and the selected state.
     */
    override fun invoke(payloads: List<*>) {
        val rowBinding = this.binding.binding
        rowBinding.textView.setText(this.binding.item.tag.name)
        // Selected state drives the row's selected look, so it is set on every bind to clear
        // recycled state.
        rowBinding.textView.setSelected(this.binding.item.tag.isSelected)
    }
}
