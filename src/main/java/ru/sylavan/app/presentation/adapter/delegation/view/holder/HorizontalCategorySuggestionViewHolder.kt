/*
 * Shows a Category's name in a horizontal suggestion row and forwards taps on the text, along with
 * the bound item, to onViewClick.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import ru.sylavan.app.databinding.RowCategorySuggestionsHorizontalBinding
import ru.sylavan.app.domain.model.Category

class HorizontalCategorySuggestionViewHolder(override val binding: RowCategorySuggestionsHorizontalBinding) : CommonViewHolder(binding) {

    override fun bindView(model: Any) {
        super.bindView(model)

        if (model is Category) {
            with(binding) {
                textView.text = model.name
                textView.setOnClickListener { onViewClick?.invoke(it, item) }
            }
        }
    }
}
