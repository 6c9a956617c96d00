/*
 * Reports whether the stored page index is the last of the screen list, passing both values to the
 * callback.
 */
package rt

import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.domain.analytics.EcomScreen

class LastPageCheckCoroutine(
    private val onLastPageCheck: suspend (Boolean, Int) -> Unit,
    private val pageIndex: Int,
    private val screens: ImmutableList<EcomScreen>,
) {

    suspend operator fun invoke() {
        // With three screens only index 2 or higher counts as last; an empty list gives minus one,
        // so every non-negative index counts.
        val isLastPage = pageIndex >= screens.size - 1
        onLastPageCheck(isLastPage, pageIndex)
    }
}
