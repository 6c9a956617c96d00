/*
 * Hides the home loading shimmer and shows the search bar one second after the call starts. invoke
 * waits on the caller's dispatcher, then switches to Dispatchers.Main.immediate because the view
 * changes must run on the main thread. If the call is cancelled during the delay, the shimmer
 * stays visible.
 */
package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.sylavan.app.presentation.main.general.home.HomeFragment
import android.view.View

class RenderModulesCoroutine(
    private val fragment: HomeFragment,
) {
    suspend operator fun invoke() {
        delay(1_000)
        withContext(Dispatchers.Main.immediate) {
            ShimmerHideCoroutine(fragment)()
        }
    }

    class ShimmerHideCoroutine(private val fragment: HomeFragment) {
        operator fun invoke() {
            with(fragment.binding) {
                shimmerLayout.visibility = View.GONE
                mainShimmer.root.visibility = View.GONE
                search.visibility = View.VISIBLE
            }
        }
    }
}
