/*
 * Displays a ProgressItem as a static row inflated from li_progress. The row has no data or
 * listeners.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.viewBinding
import ru.sylavan.app.presentation.model.ProgressItem

class ProgressDelegate : AdapterDelegate<List<Any>>() {

    /**
     * The body is empty because the progress row shows nothing that depends on the item.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }

    /**
     * parent.viewBinding inflates li_progress and yields the View that the holder wraps.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder = ProgressViewHolder(parent.viewBinding(R.layout.li_progress))

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean = items[position] is ProgressItem

    /**
     * The holder only wraps the view and carries no state.
     */
    inner class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
