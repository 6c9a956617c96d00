/*
 * Builds the body of a lazy list, giving exactly one lazy item per entry in items; an empty list
 * produces no items. The key, the content type and the item content are each lambdas that hold the
 * same items list and look up an entry by index. The five click and selection callbacks and
 * changedFlags are handed to the item-content lambda, which is wrapped as a tracked composable
 * lambda.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.model.Message

class MessageListLazyColumn(
    val items: ImmutableList<MessageListItem>,
    val onMessageClick: (Message) -> Unit,
    val onMessageLongClick: (Message) -> Unit,
    val onSelectionChange: (Message, Boolean) -> Unit,
    val onMessageAction: (Message) -> Unit,
    val onSelectionAction: (Message, Boolean) -> Unit,
    val changedFlags: Int
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val key = MessageKeySelector
        // count is items.size, so each index from 0 to size minus 1 must be valid in items for all
        // three lambdas.
        lazyListScope.items(
            count = items.size,
            key = ItemsIndexedKeyLambda(key, items),
            // Type
            contentType = ItemsIndexedTypeLambda(items),
            // Item content
            itemContent = composableLambdaInstance(
                -1091073711,
                true,
                ItemsIndexedItemLambda(
                    items,
                    onMessageClick,
                    onMessageLongClick,
                    onSelectionChange,
                    onMessageAction,
                    onSelectionAction,
                    changedFlags,
                    items
                )
            )
        )
    }
}
