/*
 * Search input click handler that records the click, then opens search from the given SearchView
 * with a shared transition.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment
import ru.sylavan.app.presentation.widget.SearchView

class SearchClickAction(
    @JvmField val fragment: HomeFragment,
    @JvmField val searchView: SearchView
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() {
                this.fragment.viewModel.trackSearchInputClick()
                // getSearchMode is called with no argument here, unlike the AI search action,
                // which passes true.
                this.fragment.toSearchWithSharedTransition(this.searchView, this.fragment.viewModel.getSearchMode())
            }

}
