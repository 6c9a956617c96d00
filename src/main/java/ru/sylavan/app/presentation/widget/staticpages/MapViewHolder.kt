/*
 * View holder for a map page row that shows the page name on the section item and sends its clicks
 * through MapPageClickListener to the given callback.
 */
package ru.sylavan.app.presentation.widget.staticpages

import android.view.View

import app.staticpages.clicks.MapPageClickListener

import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiSectionPageBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.staticpages.model.MapPageVO
import ru.sylavan.app.presentation.staticpages.model.PageVO

class MapViewHolder(
    override val binding: LiSectionPageBinding,
) : CommonViewHolder(binding) {

    fun bind(item: MapPageVO, onClick: (PageVO) -> Unit) {
        binding.pageItem.setTitle(item.name)
        binding.pageItem.setBackgroundResource(R.color.lvl1)
        binding.pageItem.hideIcon()
        // Each bind sets a fresh listener, so a recycled row reports only the item bound last.
        binding.pageItem.setOnClickListener(MapPageClickListener(item, onClick))
    }

    val containerView: View
        get() = binding.root

    /**
     * The generic bindView entry does nothing; rows are filled only through bind.
     */
    override fun bindView(model: Any) {
        // do nothing
    }
}
