/*
 * Shows one suggestion's address line in a row and reports row clicks with that suggestion.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sylavan.app.databinding.LiAddressSuggestBinding
import ru.sylavan.app.domain.model.context.SuggestionData
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder

class AddressSuggestionViewHolder(override val binding: LiAddressSuggestBinding) : CommonViewHolder(binding) {

    fun bind(model: SuggestionData, onClick: ((model: SuggestionData)-> Unit)?){
        binding.title.text = model.addressLine
        // The listener is reset on every bind, so a recycled row reports the suggestion it now
        // shows; a null callback makes clicks do nothing.
        binding.root.setOnClickListener { onClick?.invoke(model) }
    }

    /**
     * Does nothing; rows are filled only through bind.
     */
    override fun bindView(model: Any) {}

    companion object{

        fun create(parent: ViewGroup): AddressSuggestionViewHolder =
            AddressSuggestionViewHolder(LiAddressSuggestBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
