/*
 * Binds a search tag row: each bind writes the tag's name into the row's text view and copies the
 * tag's selected flag onto that view.
 */
package adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.databinding.RowFilterProductBinding
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity

class TagBindingAction: (List<*>) -> Unit {

    val holder: AdapterDelegateViewBindingViewHolder<SearchTagEntity, RowFilterProductBinding>

    constructor(holder: AdapterDelegateViewBindingViewHolder<SearchTagEntity, RowFilterProductBinding>) { this.holder = holder }

    /**
     * Payloads are ignored, so partial updates redraw both fields. holder.item is read at call
     * time, so it reflects whichever tag the holder now shows.
     */
    override fun invoke(payloads: List<*>) {
        val rowBinding = this.holder.binding
        rowBinding.textView.setText(this.holder.item.tag.name)
        rowBinding.textView.setSelected(this.holder.item.tag.isSelected)
    }
}
