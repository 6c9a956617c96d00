/*
 * Fills a LazyListScope with checkbox rows. An empty list yields one placeholder item; otherwise
 * it adds one row per item, and each row's content function receives the flag holder, both
 * callbacks and the offset. Keys come from ItemIdSelector when it provides an instance.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.collections.immutable.ImmutableList as ItemList
import flags.ActionFlagHolder
import androidx.compose.ui.graphics.Color
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem

internal class MultipleChoiceLazyListBuilder(
	private val items: ItemList<CheckBoxItem>,
	private val state: ActionFlagHolder,
	private val onCheckedChange: (CheckBoxItem, Boolean, Color) -> Unit,
	private val offset: Long,
	private val onExpandChange: (CheckBoxItem, Color) -> Unit
) : (LazyListScope) -> Unit {
	override fun invoke(scope: LazyListScope) {
		val list = items
		// An empty list still adds exactly one item under a fixed key, so the placeholder content
		// shows instead of an empty list.
		if (list.isEmpty()) {
			scope.item(key = "EMPTY_STATE_KEY", content = ComposableSingletonsMultipleChoiceScreen.emptyStateContent)
		} else {
			val keySelector = ItemIdSelector.instance
			val contentType = ItemContentTypeLambda
			val size = list.size
			// Without a selector the key stays null, and Compose then keys rows by position.
			var key: ((Int) -> Any)? = if (keySelector != null) {
				ItemKeyLambda(keySelector, list)
			} else {
				null
			}
			val contentTypeFn = ItemContentTypeFunction(contentType, list)
			val itemContent = ItemContentFunction(list, state, onCheckedChange, offset, onExpandChange)

			scope.items(
				size,
				key,
				contentTypeFn,
				composableLambdaInstance(-632812321, true, itemContent)
			)
		}
	}
}
