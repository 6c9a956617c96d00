/*
 * Draws one message row inside a swipe-to-reveal menu. The row shows a selection checkbox in edit
 * mode, the title and time, and a trailing arrow outside edit mode. Swiping reveals a mark-read
 * action for unread messages and a delete action for every message. Taps, long presses and reveal
 * actions go back to the caller's listeners. The caller's item.isOpen drives the menu's closed
 * state, while a local isOpen flag tracks the reveal gesture so long press is offered only while
 * the row is not revealed.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppPaddings
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Text
import java.time.ZoneId
import pridetec.CartRevealMenu
import pridetec.RevealItemInfo
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Message
import ru.sylavan.app.util.GlobusDateFormatter
import tags.addTag
import app.theme.AppThemeLocal.AppColorsKey
import theme.AppTheme
import theme.unreadIconHeight
import theme.unreadIconWidth

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageComposable(
    modifier: Modifier = Modifier,
    item: MessageListItem.MessageWithEditState,

    deleteListener: (Message) -> Unit,
    markReadListener: (Message) -> Unit,
    clickListener: (Message, Boolean) -> Unit,
    longClickListener: (Message) -> Unit,
    messageOpenClosedStateListener: (Message, Boolean) -> Unit
) {

    // Starts true, goes false when a reveal starts and true again when it ends. It is read only to
    // decide whether a long-click handler is passed.
    var isOpen by remember { mutableStateOf(true) }

    val content: @Composable () -> Unit = {
        val iconRes = if (item.isInEditMode.not()) R.drawable.ic_right_ds else null
        val time = GlobusDateFormatter.formatTimeWithZoneTime(
            item.message.timestamp,
            ZoneId.of("+3")
        )
        // Unread messages get a marker drawn inline in front of the time
        val inlineContent = if (!item.message.isRead) {
            // The "icon" key must match the id used with appendInlineContent in the subtitle.
            // Otherwise the marker has no content to draw.
            mapOf(
                "icon" to InlineTextContent(
                    Placeholder(
                        width = unreadIconWidth,
                        height = unreadIconHeight,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    )
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppColorsKey.current.regularOrange, CircleShape)
                    )
                }
            )
        } else {
            emptyMap()
        }
        val onLongClick: (() -> Unit)? = if (isOpen) {
            { longClickListener(item.message) }
        } else {
            null
        }
        Row(
            modifier = modifier
                .background(AppColorsKey.current.background)
                .combinedClickable(
                    onLongClick = onLongClick,
                    onClick = { clickListener(item.message, item.isInEditMode) }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedVisibility(visible = item.isInEditMode) {
                // From the checkbox, the same listener gets the checked state instead, so its
                // Boolean means different things depending on the caller.
                SelectionCheckboxVisibility(
                    itemState = item,
                    onCheckBoxSelected = { message, isChecked ->
                        clickListener(message, isChecked)
                    }
                )
            }
            MessageText(
                subtitle = buildAnnotatedString {
                    if (!item.message.isRead) {
                        appendInlineContent("icon", "[icon]")
                        append(" ")
                    }
                    append(time)
                },
                inlineContent = inlineContent,
                title = AnnotatedString(
                    item.message.title ?: stringResource(id = R.string.empty_msg_title_placeholder)
                ),
                maxLines = 2,
                iconRes = iconRes,
                isSelected = false,
                onIconClick = null
            )
        }
    }

    // The order is mark-read (only when unread), then delete. Each id equals its drawable so
    // onItemClick can match on it. For example, a read message gets only the delete item.
    val items = buildList {
        if (!item.message.isRead) {
            add(
                RevealItemInfo(
                    id = R.drawable.ic_notification,
                    icon = R.drawable.ic_notification,
                    testTag = "red_notification",
                    tintColor = AppColorsKey.current.regularOrange
                )
            )
        }
        add(
            RevealItemInfo(
                id = R.drawable.ic_delete_orange,
                icon = R.drawable.ic_delete_orange,
                testTag = "delete_notification",
                tintColor = AppColorsKey.current.regularOrange
            )
        )
    }

    // Ids other than the two drawables are ignored.
    val onItemClick: (Int) -> Unit = { itemId ->
        when (itemId) {
            R.drawable.ic_delete_orange -> {
                deleteListener(item.message)
            }

            // The row is reported as closed before the message is marked read.
            R.drawable.ic_notification -> {
                messageOpenClosedStateListener(item.message, false)
                markReadListener(item.message)
            }
        }
    }

    // The column is tagged with the item key so each row can be found by its key.
    Column(modifier = Modifier.fillMaxWidth().addTag(callSite = "Message", tag = item.key)) {
        // isClosed follows the caller's item.isOpen, so the caller can close the menu. Swiping is
        // disabled in edit mode.
        CartRevealMenu(
            modifier = Modifier.background(AppColorsKey.current.backgroundSecondary),
            revealItems = items,
            isClosed = item.isOpen.not(),
            enabled = item.isInEditMode.not(),

            onItemClick = onItemClick,
            onRevealStart = { isOpen = false; messageOpenClosedStateListener(item.message, true) },
            onRevealEnd = {
                isOpen = true
                messageOpenClosedStateListener(item.message, false)
            },
            content = content,
        )
    }
}

/** A message row's text: the title over the time line, with the optional trailing icon. */
@Composable
private fun RowScope.MessageText(
    subtitle: AnnotatedString,
    inlineContent: Map<String, InlineTextContent>,
    title: AnnotatedString,
    maxLines: Int,
    iconRes: Int?,
    isSelected: Boolean,
    onIconClick: (() -> Unit)?
) {
    // The weight takes all remaining width, which keeps the icon at the row's end.
    Column(modifier = Modifier.weight(1f).padding(AppPaddings.paddingMedium)) {
        Text(text = title, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
        Text(text = subtitle, inlineContent = inlineContent, color = AppColorsKey.current.regularGrey)
    }
    // The icon is drawn only when iconRes is non-null, which MessageComposable arranges only
    // outside edit mode.
    iconRes?.let {
        Icon(
            painter = painterResource(it),
            contentDescription = null,
            tint = if (isSelected) AppColorsKey.current.regularOrange else AppColorsKey.current.regularGrey,
            modifier = if (onIconClick != null) Modifier.clickable(onClick = onIconClick) else Modifier
        )
    }
}

@Preview
@Composable
private fun MessagePreview() {
    // The preview renders only an empty light theme.
    AppTheme(false) {}
}
