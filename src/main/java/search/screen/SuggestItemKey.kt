/*
 * Keys a suggestion as "suggestItem" plus its value, so it never equals a LastQueryItemKey key for
 * the same item.
 */
package search.screen

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem

class SuggestItemKey(arity: Int) : Lambda<Any>(arity), (LastQueryOrSuggestionItem) -> Any {
    override fun invoke(suggestItem: LastQueryOrSuggestionItem): Any =
        "suggestItem" + suggestItem.value
    companion object {
        @JvmField
        val instance = SuggestItemKey(1)
    }
}
