/*
 * Draws the ProgressItem row with a fixed layout. Binding does nothing because the row carries no
 * data.
 */
package ru.sylavan.app.presentation.chat.adapter.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.model.ProgressItem

class ChatProgressDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChatProgressViewHolder(parent.inflate(R.layout.li_chat_progress))
    }

    /**
     * Claims only the ProgressItem singleton, which ChatController adds after buildProgress until
     * a later build call clears its flag.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is ProgressItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) { }

    inner class ChatProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
