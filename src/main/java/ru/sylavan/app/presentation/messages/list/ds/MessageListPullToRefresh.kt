/*
 * Supplies the content of a pull-to-refresh scope as a full-size LazyColumn driven by the given
 * LazyListState. The list body is a MessageListLazyColumn that is remembered in the composer and
 * rebuilt only when items or one of the five callbacks changes. The body is then cast to a
 * LazyListScope function and passed to LazyColumn.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.Message

class MessageListPullToRefresh(
    val modifier: LazyListState,
    val items: ImmutableList<MessageListItem>,
    val onMessageClick: (Message) -> Unit,
    val onMessageLongClick: (Message) -> Unit,
    val onSelectionChange: (Message, Boolean) -> Unit,
    val onMessageAction: (Message) -> Unit,
    val onSelectionAction: (Message, Boolean) -> Unit,
    val changedFlags: Int
) : Lambda<Unit>(3), Function3<m1.j_2, Composer, Int, Unit> {
    override fun invoke(pullToRefreshScope: m1.j_2, composer: Composer, changed: Int) {
        // When the change-flag test passes and the composer is skipping, nothing is emitted and
        // the earlier content is kept.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillModifier = Modifier.fillMaxSize()
            // The list content is remembered until one of these values changes
            val keys = arrayOf(
                items,
                onMessageClick,
                onMessageLongClick,
                onSelectionChange,
                onMessageAction,
                onSelectionAction
            )
            var invalid = false
            // The operator or does not short-circuit, so composer.changed runs for all six keys on
            // every pass. Each value is therefore compared and recorded in the same order every
            // time.
            for (key in keys) {
                invalid = invalid or composer.changed(key)
            }
            var content = composer.rememberedValue()
            // On first composition the stored value is Composer.Empty, so a column is built and
            // stored. After that, a change to any one key, for example only items, makes invalid
            // true and replaces the stored column. changedFlags is not a key, so a change to it
            // alone reuses the stored column.
            if (invalid || content == Composer.Empty) {
                val lazyColumn = MessageListLazyColumn(
                    items = items,
                    onMessageClick = onMessageClick,
                    onMessageLongClick = onMessageLongClick,
                    onSelectionChange = onSelectionChange,
                    onMessageAction = onMessageAction,
                    onSelectionAction = onSelectionAction,
                    changedFlags = changedFlags
                )
                composer.updateRememberedValue(lazyColumn)
                content = lazyColumn
            }
            // The flags argument is computed as (changedFlags shl 3 and 0x70) or 6. For example,
            // changedFlags 2 gives 16, and 16 or 6 gives 22.
            LazyColumn(
                fillModifier,
                modifier,
                null,
                false,
                null,
                null,
                null,
                false,
                content as (LazyListScope) -> Unit,
                composer,
                6 or (changedFlags shl 3 and 0x70),
                252
            )
        }
    }
}
