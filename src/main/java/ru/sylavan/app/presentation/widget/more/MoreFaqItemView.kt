/*
 * Row view for one MoreDataFaq. bind shows the item's name and makes the row report that item on
 * click, returning itself so it can be created, bound and added in one expression.
 */
package ru.sylavan.app.presentation.widget.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.sylavan.app.databinding.WMoreFaqItemBinding
import ru.sylavan.app.domain.model.more.MoreDataFaq

class MoreFaqItemView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private val binding = WMoreFaqItemBinding.inflate(LayoutInflater.from(context), this)

    fun bind(
        faqItem: MoreDataFaq,
        onItemClicked: (MoreDataFaq) -> Unit
    ): MoreFaqItemView = this.apply {
        binding.apply {
            titleView.text = faqItem.name
            // The binding has no setOnClickListener, so this resolves to the row view itself,
            // making the whole row clickable.
            setOnClickListener { onItemClicked(faqItem) }
        }
    }

}
