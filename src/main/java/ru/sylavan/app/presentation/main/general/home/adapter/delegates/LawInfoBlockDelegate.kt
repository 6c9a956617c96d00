/*
 * Shows a MainPageContentModel.LegalNotification row as a single block of message text.
 * isForViewType picks those rows, onCreateViewHolder inflates one block per holder, and
 * onBindViewHolder writes the message into it on every bind.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.databinding.LiLawInfoBlockBinding
import ru.sylavan.app.domain.model.main_page.MainPageContentModel

class LawInfoBlockDelegate(
    private val urlClickListener: ((value: String) -> Unit)? = null
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LiLawInfoBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LawInfoViewHolder(binding)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val viewHolder = holder as LawInfoViewHolder

    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Any other row type is left to the adapter's other delegates.
        return items[position] is MainPageContentModel.LegalNotification
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>) {
        // The cast holds because the adapter only routes here the positions this delegate accepted
        // in isForViewType.
        val row = items[position] as MainPageContentModel.LegalNotification
        val viewHolder = holder as LawInfoViewHolder
        // Only the first content entry is shown; an empty content list shows
        // an empty message.
        viewHolder.binding.lawInfoMessage.text = row.content.firstOrNull()?.text ?: ""
    }

    inner class LawInfoViewHolder(val binding: LiLawInfoBlockBinding): RecyclerView.ViewHolder(binding.root)

}
