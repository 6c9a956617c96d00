/*
 * Adapter delegate that renders map page entries of a PageVO list as section rows and sends row
 * clicks to the shared onClick callback. The delegates manager calls isForViewType to choose it,
 * then creates and binds a MapViewHolder.
 */
package ru.sylavan.app.presentation.widget.staticpages

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.sylavan.app.databinding.LiSectionPageBinding
import ru.sylavan.app.presentation.staticpages.model.MapPageVO
import ru.sylavan.app.presentation.staticpages.model.PageVO

class MapPageDelegate(private val onClick: (PageVO) -> Unit) : AbsListItemAdapterDelegate<MapPageVO, PageVO, MapViewHolder>() {

    override fun isForViewType(
        item: PageVO,
        items: MutableList<PageVO>,
        position: Int,
    ): Boolean {
        // Matches only MapPageVO, so the item reaching onBindViewHolder is always of that type.
        return item is MapPageVO
    }

    override fun onCreateViewHolder(parent: ViewGroup): MapViewHolder {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        val binding = LiSectionPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MapViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: MapPageVO,
        holder: MapViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Payloads are ignored, so any change rebinds the whole row.
        holder.bind(item, onClick)
    }
}
