/*
 * Adapter delegate that renders HTML page entries of a PageVO list as section rows and passes row
 * clicks to the shared onClick callback. The delegates manager asks isForViewType to choose it,
 * then creates and binds an HtmlViewHolder.
 */
package ru.sylavan.app.presentation.widget.staticpages

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.sylavan.app.databinding.LiSectionPageBinding
import ru.sylavan.app.presentation.staticpages.model.HTMLPageVO
import ru.sylavan.app.presentation.staticpages.model.PageVO

class HtmlPageDelegate(
    private val onClick: (PageVO) -> Unit,
) : AbsListItemAdapterDelegate<HTMLPageVO, PageVO, HtmlViewHolder>() {
    override fun isForViewType(
        item: PageVO,
        items: MutableList<PageVO>,
        position: Int,
    ): Boolean {
        // Matches only HTMLPageVO, so the item handed to onBindViewHolder is always of that type.
        return item is HTMLPageVO
    }

    override fun onCreateViewHolder(parent: ViewGroup): HtmlViewHolder {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        val binding =
            LiSectionPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HtmlViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: HTMLPageVO,
        holder: HtmlViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Payloads are ignored, so partial updates rebind the whole row.
        holder.bind(item, onClick)
    }
}
