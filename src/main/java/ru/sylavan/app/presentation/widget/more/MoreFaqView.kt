/*
 * Vertical LinearLayout listing FAQ entries. bind rebuilds faqList with one MoreFaqItemView per
 * item and hooks the all button to its callback.
 */
package ru.sylavan.app.presentation.widget.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.sylavan.app.databinding.WMoreFaqBinding
import ru.sylavan.app.domain.model.more.MoreDataFaq

class MoreFaqView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = WMoreFaqBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun bind(
        onAllClick: () -> Unit,
        faqItems: List<MoreDataFaq>,
        onItemClicked: (MoreDataFaq) -> Unit,
    ) {
        binding.faqList.apply {
            // Clears rows from an earlier bind so repeated calls don't duplicate entries; an empty
            // list leaves faqList empty.
            removeAllViews()
            faqItems.forEach {
                // Names the outer view's context explicitly because this inside the apply block is
                // faqList.
                addView(MoreFaqItemView(this@MoreFaqView.context).bind(it, onItemClicked))
            }
        }

        binding.allButton.setOnClickListener { onAllClick() }
    }

}
