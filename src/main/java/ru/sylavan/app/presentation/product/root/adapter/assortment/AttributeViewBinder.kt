/*
 * Draws one selection chip on every bind and ignores payloads. The name is set, the stroke color
 * follows isSelected and the text color follows isDisabled. The two flags are checked separately,
 * so a selected, disabled chip gets the selected stroke with grey text.
 */
package ru.sylavan.app.presentation.product.root.adapter.assortment

import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import ru.sylavan.app.databinding.LiAssortmentAttributeBinding

class AttributeViewBinder(
    private val binding: AdapterDelegateViewBindingViewHolder<AssortmentAttributeSelection, LiAssortmentAttributeBinding>
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        // Read on each call, so a recycled holder always shows the selection it is bound to now.
        val item = binding.item
        binding.binding.apply {
            nameText.text = item.name

            val colorId = when {
                item.isSelected -> R.color.globus_orange
                else -> R.color.light_grey
            }

            root.setStrokeColor(ContextCompat.getColor(root.context, colorId))

            val textColor = when {
                item.isDisabled -> R.color.regular_grey
                else -> R.color.textColorPrimary
            }

            nameText.setTextColor(ContextCompat.getColor(root.context, textColor))
        }
    }
}
