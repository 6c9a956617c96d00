/*
 * Keys a last-query entry as "lastQueryItem" plus its value, so it never equals a SuggestItemKey
 * key for the same item.
 */
package search.screen

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem

class LastQueryItemKey(arity: Int) : Lambda<Any>(arity), (LastQueryOrSuggestionItem) -> Any {
    override fun invoke(lastQuery: LastQueryOrSuggestionItem): Any =
        "lastQueryItem" + lastQuery.value
    companion object {
        @JvmField
        val instance = LastQueryItemKey(1)
    }
}
