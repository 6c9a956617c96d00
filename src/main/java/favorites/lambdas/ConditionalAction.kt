/*
 * Zero-argument action whose result depends on type. Type 0 finishes a store-selection flow on the
 * fragment. Type 1 advances a Compose pager and returns whether it could. Other types run a
 * primary action or, when that is null, a fallback. Only type 1 returns a meaningful value; the
 * others return Unit.
 */
package favorites.lambdas

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

class ConditionalAction(val type: Int, val first: Any?, val second: Any?) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val fragment = second as FavoritesMainFragment
                // When the shared flag is false, the selection is reported as aborted; screen-open
                // tracking runs in both cases.
                if (!(first as Ref.BooleanRef).element) {
                    fragment.onStoreSelectionAbortion()
                }
                fragment.manuallyTrackScreenOpen()
                return Unit
            }
            1 -> {
                val pagerState = first as PagerState
                val scope = second as CoroutineScope
                // This value is read once, so the launched scroll and the returned value agree. On
                // the last page it is false, nothing is launched, and false is returned.
                val canScrollForward = pagerState.canScrollForward
                if (canScrollForward) {
                    scope.launch {
                        // Example: from page 2 this animates to page 3. It runs in scope
                        // asynchronously, so invoke returns before the scroll ends.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }
                return canScrollForward
            }
            else -> {
                // the first action takes precedence over the fallback one
                val action = first as (() -> Unit)?
                if (action != null) {
                    action()
                } else {
                    (second as () -> Unit)()
                }
                return Unit
            }
        }
    }
}
