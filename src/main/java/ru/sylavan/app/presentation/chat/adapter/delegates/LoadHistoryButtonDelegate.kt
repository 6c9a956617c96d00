/*
 * Shows the row that asks for older chat history, used for LoadHistoryButton items. The row reads
 * nothing from the item itself. A click on the loadHistory view calls onLoadHistoryClick with no
 * arguments, and the caller decides what loading means.
 */
package ru.sylavan.app.presentation.chat.adapter.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.chat.model.LoadHistoryButton

class LoadHistoryButtonDelegate(
    private val onLoadHistoryClick: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LoadHistoryButtonViewHolder(parent.inflate(R.layout.li_load_chat_history_button))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is LoadHistoryButton
    }

    /**
     * Each bind sets a new click listener, which replaces the one set on the previous bind.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as LoadHistoryButtonViewHolder).containerView.loadHistory.setOnClickListener {
            onLoadHistoryClick()
        }
    }

    /**
     * The holder has no state. It only exposes its root view for the loadHistory lookup.
     */
    inner class LoadHistoryButtonViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}

// Views of li_load_chat_history_button.xml, looked up by id.
private val android.view.View.loadHistory: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.loadHistory)!!
