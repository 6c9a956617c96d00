/*
 * View holder for an HTML page row that shows the page name on the section item and routes its
 * clicks through HtmlPageClickListener to the given callback.
 */
package ru.sylavan.app.presentation.widget.staticpages

import android.view.View

import app.staticpages.clicks.HtmlPageClickListener

import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiSectionPageBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.staticpages.model.HTMLPageVO
import ru.sylavan.app.presentation.staticpages.model.PageVO

class HtmlViewHolder(
    override val binding: LiSectionPageBinding,
) : CommonViewHolder(binding) {

    fun bind(item: HTMLPageVO, onClick: (PageVO) -> Unit) {
        with(binding) {
            pageItem.setTitle(item.name)
            pageItem.setBackgroundResource(R.color.lvl1)
            pageItem.hideIcon()
            // A new listener replaces the old one on each bind, so a recycled row reports the item
            // bound last.
            pageItem.setOnClickListener(HtmlPageClickListener(item, onClick))
        }
    }

    val containerView: View
        get() = binding.root

    /**
     * The generic bindView entry does nothing; content is set only through bind.
     */
    override fun bindView(model: Any) {
        // do nothing
    }
}
