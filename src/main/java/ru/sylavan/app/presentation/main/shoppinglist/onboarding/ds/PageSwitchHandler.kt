/*
 * Advances the onboarding pager from the index it is given, animating the scroll on the supplied
 * coroutine scope. It dismisses the sheet instead once the index is 3 or higher.
 */
package ru.sylavan.app.presentation.main.shoppinglist.onboarding.ds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState

class PageSwitchHandler(
    private val page: PagerState,
    private val ds: ShoppingListOnboardingBottomSheetDS,
    private val scope: CoroutineScope
) : (Int) -> Unit {

    // Scrolls to the following page, or closes the sheet after the last one.
    override operator fun invoke(index: Int): Unit {
        // For example, index 2 gives page 3, while index 3 (or a negative index) gives null and
        // leads to dismiss.
        val nextPage = when (index) {
            0 -> 1
            1 -> 2
            2 -> 3
            else -> null
        }
        if (nextPage != null) {
            // animateScrollToPage suspends, so it runs in a coroutine, and invoke returns before
            // the scroll ends.
            scope.launch {
                page.animateScrollToPage(nextPage)
            }
        } else {
            ds.dismiss()
        }
    }
}
