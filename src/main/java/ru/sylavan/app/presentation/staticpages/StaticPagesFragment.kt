/*
 * Hosts the static pages navigation flow. On creation it asks the shared view model to load the
 * page and section named in its navigation arguments. On back it first pops the inner graph, and
 * hands control to the navigator only when nothing is left to pop.
 */
package ru.sylavan.app.presentation.staticpages

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.qualifier.named
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.fragment.BaseFlowFragment
import ru.sylavan.app.presentation.navigation.StaticPagesNavigator

class StaticPagesFragment : BaseFlowFragment() {

    override val graphResId: Int = R.navigation.staticpages_flow_graph
    private val args by navArgs<StaticPagesFragmentArgs>()
    /**
     * Scoped to the activity under the "static" qualifier, so screens in the same activity that
     * request it share this instance.
     */
    private val viewModel by activityViewModel<StaticPagesViewModel>(named("static"))
    private val navigator by inject<StaticPagesNavigator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.fetch(args.pageId, args.sectionId)
    }

    override fun onBackPressed() {
        if (!navController.popBackStack()) {
            navigator.finishStaticPageFlow(requireActivity(), args.isFromDeeplink)
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
