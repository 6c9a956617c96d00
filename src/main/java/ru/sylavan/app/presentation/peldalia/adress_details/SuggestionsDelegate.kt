/*
 * Builds and binds rows for address suggestions. Each row shows the suggestion text and calls the
 * callback with its own suggestion when tapped. The separator is hidden only on the last row.
 * isForViewType always returns true, so this delegate handles every position in the adapter.
 */
package ru.sylavan.app.presentation.peldalia.adress_details

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.sylavan.app.databinding.SuggestionItemBinding
import ru.sylavan.app.domain.model.context.Suggestion
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder

internal class SuggestionsDelegate(
    val onClickListener: (suggestion: Suggestion) -> Unit
) : AdapterDelegate<List<Suggestion>>() {

    override fun isForViewType(items: List<Suggestion>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SuggestionItemBinding.inflate(inflater, parent, false)
        return SugestionViewHolder(binding)
    }

    /**
     * Payloads are ignored, so every bind rewrites the text, listener and separator.
     */
    override fun onBindViewHolder(
        items: List<Suggestion>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as SugestionViewHolder).bind(items[position], items.size)
    }

    inner class SugestionViewHolder(
        private val itemBinding: SuggestionItemBinding
    ) : CommonViewHolder(itemBinding) {

        /**
         * Left empty; all row binding happens in bind.
         */
        override fun bindView(model: Any) {
            // Items are bound through bind()
        }

        /**
         * Gives CommonViewHolder the inflated row binding.
         */
        override val binding: ViewBinding get() = itemBinding

        fun bind(suggestion: Suggestion, listSize: Int) {
            itemBinding.valueTextView.text = suggestion.value
            // Replaced on every bind, so a recycled row reports the suggestion it now shows.
            itemBinding.root.setOnClickListener { onClickListener(suggestion) }
            // With 3 items, only position 2 matches 3 - 1 and hides its separator. The else branch
            // turns the separator back on for a recycled last row.
            if (bindingAdapterPosition == listSize - 1) {
                itemBinding.separator.visibility = View.GONE
            } else {
                itemBinding.separator.visibility = View.VISIBLE
            }
        }
    }
}
