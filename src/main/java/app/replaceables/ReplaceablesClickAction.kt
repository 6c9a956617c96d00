package app.replaceables

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.sylavan.app.data.model.response.NonReplaceableItemDomain

/**
 * One action class for two kinds: kind 0 calls owner with itemOrScope as the item; any other
 * kind treats them as pager state and scope.
 */
class ReplaceablesClickAction(
    private val kind: Int,
    private val owner: Any,
    private val itemOrScope: Any,
) : () -> Any? {

    operator override fun invoke(): Any? = when (kind) {
        0 -> {
            // Unchecked casts: a wrong pairing of kind and arguments throws ClassCastException
            // here.
            val onItemSelected = owner as (NonReplaceableItemDomain) -> Unit
            val item = itemOrScope as NonReplaceableItemDomain
            onItemSelected(item)
        }
        else -> {
            val pagerState = owner as PagerState
            val scope = itemOrScope as CoroutineScope
            // Returns true only when a scroll to the last page was launched; with page count 5 the
            // target is 4.
            if (pagerState.canScrollForward) {
                val target = pagerState.pageCount - 1
                scope.launch {
                    pagerState.scrollToPage(target)
                }
                true
            } else {
                false
            }
        }
    }
}
