/*
 * Displays every HeaderItem as a department header using LiDepartmentHeaderBinding. The holder has
 * no listeners, so nothing is cleared on recycle. HeaderDelegate claims the same items but uses a
 * different layout.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.LiDepartmentHeaderBinding
import ru.sylavan.app.presentation.model.HeaderItem

class DepartmentHeaderDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LiDepartmentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is HeaderItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as HeaderItem
        (holder as ViewHolder).bind(item)
    }

    inner class ViewHolder(
        val binding: LiDepartmentHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A textResId of 0 means there is no resource, so item.text is shown as it is. Any other
         * id is resolved through the view's context. For example, textResId 0 with text "Dairy"
         * shows "Dairy".
         */
        fun bind(item: HeaderItem) = binding.text.setText(
            if (item.textResId != 0) binding.text.context.resources.getString(item.textResId) else item.text
        )
    }
}
