/*
 * Zero-argument click handler for the AI search entry. It records the click through the fragment's
 * view model, then opens search from the given SearchView with a shared transition.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment
import ru.sylavan.app.presentation.widget.SearchView

class AiSearchClickAction(
    @JvmField val fragment: HomeFragment,
    @JvmField val searchView: SearchView
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() {
                this.fragment.viewModel.trackOnAiSearchClick()
                val searchView = this.searchView
                // getSearchMode is called with true here, which the plain search click does not
                // pass, so the mode may differ.
                this.fragment.toSearchWithSharedTransition(searchView, this.fragment.viewModel.getSearchMode(true))
            }

}
