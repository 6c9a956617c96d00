/*
 * Feeds the chat list: items of any type are diffed off the main thread by
 * AsyncListDifferDelegationAdapter, and each item is drawn by a delegate that claims it in
 * isForViewType. Messages are matched by id and compared through isSame, while every other item is
 * matched by identity and compared by equality. After each bind, the adapter passes the position
 * to bindViewHolderListener, which ChatController uses to decide when to request the next page.
 */
package ru.sylavan.app.presentation.chat.adapter

import android.annotation.SuppressLint
import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.domain.model.FileType
import ru.sylavan.app.presentation.chat.adapter.delegates.ChatProgressDelegate
import ru.sylavan.app.presentation.chat.adapter.delegates.ClientAttachmentDelegate
import ru.sylavan.app.presentation.chat.adapter.delegates.ClientTextMessageDelegate
import ru.sylavan.app.presentation.chat.adapter.delegates.IncomingAttachmentDelegate
import ru.sylavan.app.presentation.chat.adapter.delegates.IncomingTextMessageDelegate
import ru.sylavan.app.presentation.chat.adapter.delegates.LoadHistoryButtonDelegate
import ru.sylavan.app.presentation.chat.adapter.delegates.MessageDateHeaderDelegate
import ru.sylavan.app.presentation.chat.model.ChatMessagePresentation
import ru.sylavan.app.presentation.chat.model.isSame

class ChatAdapter(
    private val onBotButtonClick: (messageId: String) -> Unit,
    private val onLoadHistoryClick: () -> Unit,
    private val onDownloadButtonClick: (message: ChatMessagePresentation) -> Unit,
    private val onPreviewClick: (uri: Uri, type: FileType) -> Unit,
    private val onShowMenuClick: (item: ChatMessagePresentation) -> Unit
) : AsyncListDifferDelegationAdapter<Any>(
    object : DiffUtil.ItemCallback<Any>() {

        /**
         * An identical instance always matches. Two messages are the same item when their ids
         * match, so a changed message is updated in place rather than removed and reinserted. Any
         * other pair, such as two date headers, matches only by identity; because ChatController
         * builds new MessageDateHeader objects on every submit, headers are replaced each time.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem === newItem -> true
                oldItem is ChatMessagePresentation && newItem is ChatMessagePresentation -> {
                    oldItem.id == newItem.id
                }
                else -> false
            }
        }

        /**
         * Runs only for pairs already judged the same item. Messages defer to isSame, and the rest
         * use equals, which is what the suppressed lint check warns about on a type of Any.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is ChatMessagePresentation && newItem is ChatMessagePresentation -> {
                    oldItem.isSame(newItem)
                }
                else -> oldItem == newItem
            }
        }

        // A non-null payload lets the item be rebound in place instead of running the change animation
        override fun getChangePayload(oldItem: Any, newItem: Any): Any = Any()
    }
) {

    // Null until ChatController sets it; it receives each bound position.
    var bindViewHolderListener: ((position: Int) -> Unit)? = null

    init {
        // Starts from an empty list before any data arrives.
        setItems(arrayListOf())

        // Delegates are tried in the order they are added, so if an item were claimed by two of
        // them, the earlier one would win.
        delegatesManager.addDelegate(ClientTextMessageDelegate(onShowMenuClick))
        delegatesManager.addDelegate(IncomingTextMessageDelegate(onBotButtonClick))
        delegatesManager.addDelegate(ChatProgressDelegate())
        delegatesManager.addDelegate(MessageDateHeaderDelegate())
        delegatesManager.addDelegate(LoadHistoryButtonDelegate(onLoadHistoryClick))
        delegatesManager.addDelegate(IncomingAttachmentDelegate(onDownloadButtonClick, onPreviewClick))
        delegatesManager.addDelegate(ClientAttachmentDelegate(onDownloadButtonClick, onPreviewClick, onShowMenuClick))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Lets the matching delegate bind the row, with the payloads list from the differ.
        super.onBindViewHolder(holder, position, payloads)
        // Runs after binding, so the listener sees a row that is already filled.
        bindViewHolderListener?.invoke(position)
    }

}
