/*
 * Renders the chat as a reversed LazyColumn in which each ChatItemDS subtype goes to its own
 * composable. Client items sit on the right with a retry icon when they are undelivered; incoming
 * items sit on the left under an optional caption. Files pass through AttachmentBubble, which
 * derives the spinner, whether a tap works and the action icon from the attachment state. Every
 * text and file bubble is drawn by Bubble, which adds the time row, and message text goes through
 * linkified. No list state is kept here; every tap is handed outward through the callback
 * parameters.
 */
package ru.sylavan.app.presentation.chat.ds

import android.util.Patterns
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import app.theme.AppDimens
import app.theme.AppPaddings
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.FileType
import ru.sylavan.app.presentation.chat.model.ChatAttachmentPresentation
import ru.sylavan.app.util.GlobusDateFormatter
import theme.AppTheme

/**
 * The chat's message list, newest item first in a reversed list (so it sits at the bottom).
 * A tap on an undelivered client message or file goes to onMessageRetained (retry/delete popup);
 * a tap on a stored file opens it by kind; the file's action button (download) goes to
 * attachmentHandler; a web address in a message goes to onLinkClick.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChatMessages(
    modifier: Modifier,
    messages: ImmutableList<ChatItemDS>,
    attachmentHandler: (ChatItemDS.Attachment) -> Unit,
    onImageClicked: (ChatItemDS.Attachment) -> Unit,
    onClientImageClicked: (ChatItemDS.Attachment) -> Unit,
    onDocumentClicked: (ChatItemDS.Attachment) -> Unit,
    onClientDocumentClicked: (ChatItemDS.Attachment) -> Unit,
    onClientUnknownFileClicked: (ChatItemDS.Attachment) -> Unit,
    listState: LazyListState,
    loadingIndicatorVisible: Boolean,
    onMessageRetained: (ChatItemDS.ItemWithHandler) -> Unit,
    onBotButtonClick: (String) -> Unit = IgnoreStringAction,
    onLoadMoreClick: () -> Unit = {},
    onLinkClick: (String) -> Unit = IgnoreStringAction,
) {
    // The clipboard comes from the composition local, so copying uses the platform clipboard of
    // the current window.
    val clipboardManager = LocalClipboardManager.current
    // The lambda is remembered and keyed on the manager, so IncomingMessage gets the same instance
    // on each recomposition unless the clipboard manager changes.
    val onCopyText = remember(clipboardManager) { { text: String -> clipboardManager.setText(AnnotatedString(text)) } }
    // The Box lets the linear loading bar overlay the top edge of the list instead of pushing it
    // down.
    Box(modifier = modifier) {
        // With reverseLayout, index 0 of listState is the bottom item, so scrolling to 0 shows the
        // latest message.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            reverseLayout = true,
        ) {
            // Stable keys keep scroll position and item state when pages are added. LazyColumn
            // rejects a key that is used twice in one list, so item.key must be unique across all
            // items.
            itemsIndexed(messages, key = { _, item -> item.key }) { index, item ->
                val itemModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppPaddings.content, vertical = AppDimens.bottomGap)
                // Every branch is given itemModifier (or applies it through a wrapper), so all
                // rows share the same horizontal padding and vertical gap.
                when (item) {
                    is ChatItemDS.NewPageLoader -> Box(itemModifier, contentAlignment = Alignment.Center) {
                        // A paging placeholder: a centred spinner while an older page loads.
                        CircularProgressIndicator()
                    }

                    is ChatItemDS.LoadMore -> Box(itemModifier, contentAlignment = Alignment.Center) {
                        // onLoadMoreClick defaults to a no-op, so this button does nothing unless
                        // the caller wires it.
                        OutlinedButton(onClick = onLoadMoreClick) {
                            Text(stringResource(R.string.chat_load_history))
                        }
                    }

                    is ChatItemDS.DateHeader -> DateHeader(itemModifier, item)

                    is ChatItemDS.Message.ClientMessage -> ClientMessage(
                        modifier = itemModifier,
                        message = item,
                        onMessageClick = onMessageRetained,
                        onLinkClick = onLinkClick
                    )

                    is ChatItemDS.Message.IncomingMessage -> Column(itemModifier) {
                        // A plain Modifier is passed here because the padding is already on the
                        // enclosing Column, so the bot buttons below line up with the bubble.
                        IncomingMessage(Modifier, item, onCopyText, onLinkClick)
                        // The FlowRow is added only when there are buttons, so messages without
                        // buttons get no empty row or extra gap.
                        if (item.buttons.isNotEmpty()) {
                            // The content lambda is remembered on item, onBotButtonClick and
                            // index. It applies ButtonsRowLambda's result to the FlowRowScope
                            // receiver, and is rebuilt only when one of those three keys changes.
                            FlowRow(
                                horizontalArrangement = Arrangement.spacedBy(AppDimens.bottomGap),
                                content = remember(item, onBotButtonClick, index) {
                                    { ButtonsRowLambda(item, onBotButtonClick, index)(this) }
                                }
                            )
                        }
                    }

                    is ChatItemDS.Attachment.ClientAttachment -> ClientAttachment(
                        modifier = itemModifier,
                        attachment = item,
                        onAttachmentClick = {
                            when (it.type) {
                                // Dispatch by file type: IMAGE opens the image viewer callback,
                                // OTHER the document callback, and any other FileType value falls
                                // to onClientUnknownFileClicked.
                                FileType.IMAGE -> onClientImageClicked(it)
                                FileType.OTHER -> onClientDocumentClicked(it)
                                else -> onClientUnknownFileClicked(it)
                            }
                        },
                        onAttachmentAction = attachmentHandler,
                        onClientAttachmentClick = onMessageRetained
                    )

                    is ChatItemDS.Attachment.IncomingAttachment -> IncomingAttachment(
                        itemModifier,
                        item,
                        { if (it.type == FileType.IMAGE) onImageClicked(it) else onDocumentClicked(it) },
                        attachmentHandler
                    )
                }
            }
        }
        // The linear bar is drawn after the list, so it sits on top of the list at TopCenter
        // whenever loadingIndicatorVisible is true.
        if (loadingIndicatorVisible) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
        }
    }
}

/**
 * A centred grey caption with the header date. The formatter receives the localized "today" and
 * "yesterday" strings so that it can use them for those days.
 */
@Composable
internal fun DateHeader(modifier: Modifier, header: ChatItemDS.DateHeader) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(
            text = GlobusDateFormatter.formatChatDateHeader(
                header.date,
                stringResource(R.string.today),
                stringResource(R.string.yesterday)
            ),
            color = AppTheme.colors.regularGrey,
            style = AppTheme.typography.caption
        )
    }
}

/** The client's own text on the right; an undelivered one shows the not-delivered mark and takes taps. */
@Composable
internal fun ClientMessage(
    modifier: Modifier,
    message: ChatItemDS.Message.ClientMessage,
    onMessageClick: (ChatItemDS.Message.ClientMessage) -> Unit,
    onLinkClick: (String) -> Unit
) {
    // Arrangement.End pushes both the retry icon and the bubble to the right, with the icon to the
    // left of the bubble.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The retry icon appears only after sending has stopped without the message being created.
        // While it is sending, the bubble's spinner shows instead, and a created message takes no
        // taps at all.
        if (!message.isCreated && !message.isProgressVisible) {
            IconButton(onClick = { onMessageClick(message) }) { MessageNotDeliveredIcon() }
        }
        // isClient selects the client background colour; the spinner follows
        // message.isProgressVisible.
        Bubble(isClient = true, time = message.time, isProgressVisible = message.isProgressVisible) {
            Text(text = linkified(message.text, onLinkClick), style = AppTheme.typography.body)
        }
    }
}

/** An operator's or bot's text on the left under its caption; a long tap copies the text. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun IncomingMessage(
    modifier: Modifier,
    message: ChatItemDS.Message.IncomingMessage,
    onCopyText: (String) -> Unit,
    onLinkClick: (String) -> Unit
) {
    // The Column stacks the optional sender caption above the bubble.
    Column(modifier = modifier) {
        // The caption row is drawn only when getOperatorPresentation returns a non-null string.
        message.getOperatorPresentation()?.let {
            Text(text = it, style = AppTheme.typography.caption, color = AppTheme.colors.regularGrey)
        }
        // combinedClickable needs an onClick, so an empty one is given. Only the long press acts,
        // and it copies the raw message.text rather than the annotated string.
        Bubble(
            isClient = false,
            time = message.time,
            isProgressVisible = false,
            modifier = Modifier.combinedClickable(onClick = {}, onLongClick = { onCopyText(message.text) })
        ) {
            Text(text = linkified(message.text, onLinkClick), style = AppTheme.typography.body)
        }
    }
}

/**
 * Same layout as ClientMessage but for files: the same retry-icon condition, then the file bubble
 * with the client colour.
 */
@Composable
internal fun ClientAttachment(
    modifier: Modifier,
    attachment: ChatItemDS.Attachment.ClientAttachment,
    onAttachmentClick: (ChatItemDS.Attachment) -> Unit,
    onAttachmentAction: (ChatItemDS.Attachment) -> Unit,
    onClientAttachmentClick: (ChatItemDS.Attachment.ClientAttachment) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same condition as for text messages. A tap forwards the attachment to
        // onClientAttachmentClick, which ChatMessages wires to onMessageRetained.
        if (!attachment.isCreated && !attachment.isProgressVisible) {
            IconButton(onClick = { onClientAttachmentClick(attachment) }) { MessageNotDeliveredIcon() }
        }
        AttachmentBubble(true, attachment, onAttachmentClick, onAttachmentAction)
    }
}

/**
 * Incoming files get only the caption and the bubble; they have no retry icon because they are not
 * sent by the client.
 */
@Composable
internal fun IncomingAttachment(
    modifier: Modifier,
    attachment: ChatItemDS.Attachment.IncomingAttachment,
    onAttachmentClick: (ChatItemDS.Attachment) -> Unit,
    onAttachmentAction: (ChatItemDS.Attachment) -> Unit
) {
    Column(modifier = modifier) {
        attachment.getOperatorPresentation()?.let {
            Text(text = it, style = AppTheme.typography.caption, color = AppTheme.colors.regularGrey)
        }
        AttachmentBubble(false, attachment, onAttachmentClick, onAttachmentAction)
    }
}

/** One bot answer button of an incoming message; index is the message's place in the list. */
@Composable
internal fun ButtonItem(index: Int, text: String, onClick: (String) -> Unit) {
    // A tap hands the button's own text to onClick, so the caller identifies the pressed answer by
    // its label.
    OutlinedButton(onClick = { onClick(text) }) {
        Text(text = text, style = AppTheme.typography.button)
    }
}

/**
 * A stored file opens on a tap; one not yet downloaded shows the download button, one loading
 * the progress and the cancel button (as the chat's attachment view holder does).
 */
@Composable
private fun AttachmentBubble(
    isClient: Boolean,
    attachment: ChatItemDS.Attachment,
    onAttachmentClick: (ChatItemDS.Attachment) -> Unit,
    onAttachmentAction: (ChatItemDS.Attachment) -> Unit
) {
    // The state is read once, and every decision below is derived from this one value.
    val state = attachment.state
    // Transfers in both directions count as loading. Each of them turns on the spinner and the
    // cancel icon.
    val isLoading = state == ChatAttachmentPresentation.State.FILE_DOWNLOADING ||
            state == ChatAttachmentPresentation.State.FILE_UPLOADING
    // The spinner shows while a transfer runs, or when the attachment itself asks for it.
    Bubble(
        isClient = isClient,
        time = attachment.time,
        isProgressVisible = isLoading || attachment.isProgressVisible,
        modifier = Modifier.clickable(
            enabled = state == ChatAttachmentPresentation.State.LOCAL_FILE_AVAILABLE,
            onClick = { onAttachmentClick(attachment) }
        )
    ) {
        // The action icon sits to the left of the file name.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Maps the state to an icon: FILE_NOT_DOWNLOADED shows the load icon, DOWNLOADING and
            // UPLOADING show the close icon, and any other state shows no icon. Both icons call
            // the same onAttachmentAction, so the handler has to branch on the state.
            val actionIcon = when (state) {
                ChatAttachmentPresentation.State.FILE_NOT_DOWNLOADED -> R.drawable.ic_load
                ChatAttachmentPresentation.State.FILE_DOWNLOADING,
                ChatAttachmentPresentation.State.FILE_UPLOADING -> R.drawable.ic_close_circled
                else -> null
            }
            // With no icon there is no IconButton at all, so a file that is already stored shows
            // only its name and opens on a tap of the bubble.
            if (actionIcon != null) {
                IconButton(onClick = { onAttachmentAction(attachment) }) {
                    Icon(
                        painter = painterResource(actionIcon),
                        contentDescription = null,
                        modifier = Modifier.size(AppDimens.iconSize)
                    )
                }
            }
            // Strips a leading "<fileId>_" from the name, e.g. fileId 42 and "42_report.pdf" give
            // "report.pdf". A name without that prefix is shown unchanged.
            Text(text = attachment.fileName.removePrefix("${attachment.fileId}_"), style = AppTheme.typography.body)
        }
    }
}

/**
 * The shared bubble container for text and files. It places the caller's content above a row with
 * an optional spinner and the time.
 */
@Composable
private fun Bubble(
    isClient: Boolean,
    time: String,
    isProgressVisible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The caller's modifier comes first, so a click set there covers the whole coloured and padded
    // bubble. Padding applied after the background keeps the content inside the coloured area.
    Column(
        modifier = modifier
            .background(
                color = if (isClient) AppTheme.colors.primaryLightOrange else AppTheme.colors.primaryLvl2,
                shape = RoundedCornerShape(AppDimens.bubbleCornerRadius)
            )
            .padding(AppPaddings.content),
        horizontalAlignment = Alignment.End
    ) {
        // The content is drawn first, and the time row follows beneath it.
        content()
        // Because the Column's horizontalAlignment is End, this row sits at the bubble's right
        // edge even under wide content.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The spinner is drawn only when isProgressVisible is true, to the left of the time.
            if (isProgressVisible) {
                CircularProgressIndicator(modifier = Modifier.size(AppDimens.iconSize))
            }
            // The time string is shown as given; it is not formatted here.
            Text(text = time, color = AppTheme.colors.regularGrey, style = AppTheme.typography.caption)
        }
    }
}

/** The text with each web address made a link that calls onLinkClick with it. */
private fun linkified(text: String, onLinkClick: (String) -> Unit): AnnotatedString = buildAnnotatedString {
    // last is the index just past the previous match, and it marks where the next run of plain
    // text begins.
    var last = 0
    // Uses the Android WEB_URL pattern, so only what it matches becomes a link.
    val matcher = Patterns.WEB_URL.matcher(text)
    // For each match, the plain text before it is appended first and then the link. For example,
    // "see a.com now" gives "see " as plain text, "a.com" as a link and " now" as plain text.
    while (matcher.find()) {
        append(text.substring(last, matcher.start()))
        val url = matcher.group()
        // LinkAnnotation.Clickable opens nothing by itself; the tap calls onLinkClick with the
        // matched text, so the caller decides how to open it.
        withLink(LinkAnnotation.Clickable(url) { onLinkClick(url) }) { append(url) }
        last = matcher.end()
    }
    // Appends the tail after the last match. When nothing matches, last is 0 and the whole text is
    // appended as plain text.
    append(text.substring(last))
}
