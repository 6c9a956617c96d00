/*
 * Binds a BaseFilterItem row: it sets the label text and the selected state, and makes a tap on
 * the row report the item through onViewClick.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import android.view.View
import ru.sylavan.app.R
import ru.sylavan.app.databinding.RowFilterProductBinding
import ru.sylavan.app.domain.model.BaseFilterItem

class FilterViewHolder(
        override val binding: RowFilterProductBinding,
        onViewClick: ((view: View, item: Any) -> Unit)?
) : CommonViewHolder(binding, onViewClick) {

    override fun bindView(model: Any) {
        super.bindView(model)

        if (model is BaseFilterItem) {
            with(binding) {
                // The code "-1" marks the entry shown with the more_faq_all string instead of the
                // item's own name.
                textView.text = if (model.code == "-1") {
                    root.resources.getString(R.string.more_faq_all)
                } else {
                    model.name
                }
                root.setOnClickListener { onViewClick?.invoke(it, item) }
                // The selected flag is applied to the text view, not to the row root.
                textView.isSelected = model.selected
            }
        }
    }
}
