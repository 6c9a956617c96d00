/*
 * Shows an InfoNotification as a list row with a title and a message whose links can be clicked,
 * in an AdapterDelegates list. The row binds only the first content entry and sends clicked URLs
 * to the optional urlClickListener. It hides the chevron in every row it creates. Spans on the
 * message are cleared when a row is recycled, before the row is bound to another item.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.InfoNotification
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.widget.clearSpans
import ru.sylavan.app.extension.android.widget.setHtmlWithUrlsText

class InfoBlockDelegate(
    private val urlClickListener: ((url: String) -> Unit)? = null
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(parent.inflate(R.layout.li_info_block))

    /**
     * Clears the message's spans so a reused row starts without the previous item's formatting and
     * links.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as ViewHolder).itemView.infoMessage.clearSpans()
    }

    /**
     * Matches any InfoNotification, which the bind step then casts.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is InfoNotification

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val content = items[position] as InfoNotification
        (holder as ViewHolder).run {
            // Only the first content entry is shown; an empty content list shows
            // an empty title and message.
            itemView.infoTitle.text = content.content.firstOrNull()?.name ?: ""
            itemView.infoMessage.text = content.content.firstOrNull()?.text ?: ""

            with(itemView.infoMessage) {
                // A URL click is forwarded to urlClickListener; when no listener was given, the
                // click does nothing.
                setHtmlWithUrlsText(content.content.firstOrNull()?.color ?: "") { url ->
                    urlClickListener?.invoke(url)
                }
            }

        }
    }

    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Runs once per holder; no bind shows the chevron again, so it stays hidden when the row
         * is reused.
         */
        init {
            itemView.icChevron.visibleOrGone(false)
        }
    }

}

// Views of li_info_block.xml, looked up by id.
private val android.view.View.icChevron: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.icChevron)!!

private val android.view.View.infoMessage: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.infoMessage)!!

private val android.view.View.infoTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.infoTitle)!!
