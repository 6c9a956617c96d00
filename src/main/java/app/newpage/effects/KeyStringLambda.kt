/*
 * Turns a lazy-list item into its key's string, with one shared instance used when logging visible
 * items.
 */
package app.newpage.effects

import androidx.compose.foundation.lazy.LazyListItemInfo

class KeyStringLambda : (LazyListItemInfo) -> String {
    companion object {
        val KEY_TO_STRING = KeyStringLambda()
    }

    override fun invoke(itemInfo: LazyListItemInfo): String {
        return itemInfo.key.toString()
    }
}
