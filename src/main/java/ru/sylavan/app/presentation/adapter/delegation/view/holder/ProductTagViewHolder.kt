/*
 * Binds a tag chip: it shows the tag's name and its selected state.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import android.view.View
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.databinding.RowTagProductBinding

class ProductTagViewHolder(
    override val binding: RowTagProductBinding, onViewClick: ((view: View, data: Any) -> Unit)?
) : CommonViewHolder(binding, onViewClick) {

    override fun bindView(model: Any) {
        super.bindView(model)
        // Models other than TagEntity get only the base binding.
        if (model is TagEntity) {
            with(binding.textView) {
                this.text = model.name
            }
            // A tap flips only the view's selection; model.isSelected is not changed, so the next
            // bind resets the chip to the model's value.
            binding.root.setOnClickListener { binding.textView.isSelected = !binding.textView.isSelected }
            binding.textView.isSelected = model.isSelected
        }
    }

}
