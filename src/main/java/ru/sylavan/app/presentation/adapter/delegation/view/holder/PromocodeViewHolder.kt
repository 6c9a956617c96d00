/*
 * Shows a promo code's name and whether it is applied.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import ru.sylavan.app.data.model.response.PromoCodeEntity
import ru.sylavan.app.databinding.RowPromocodeBinding

class PromocodeViewHolder(override val binding: RowPromocodeBinding) : CommonViewHolder(binding) {
    override fun bindView(model: Any) {
        super.bindView(model)
        if (model is PromoCodeEntity) {
            with(binding) {
                titleText.text = model.name
                // The checkbox mirrors the model's isApplied flag and is reset on every bind.
                checkBox.isChecked = model.isApplied
            }
        }
    }
}
