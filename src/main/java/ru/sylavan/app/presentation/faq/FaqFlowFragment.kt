/*
 * Runs the FAQ flow on its own navigation graph and builds that graph's bundle from this
 * fragment's navigation arguments. Back presses pop within the flow until nothing remains, and
 * then the FAQ navigator finishes the flow.
 */
package ru.sylavan.app.presentation.faq

import android.os.Bundle

import androidx.navigation.NavGraph
import androidx.navigation.fragment.navArgs

import org.koin.android.ext.android.inject

import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.fragment.BaseFlowFragment
import ru.sylavan.app.presentation.navigation.FaqNavigator

class FaqFlowFragment : BaseFlowFragment() {

    private val navigatorLazy = inject<FaqNavigator>()
    val safeArgs: FaqFlowFragmentArgs by navArgs()

    override val graphResId: Int = R.navigation.faq_flow_graph

    override fun onBackPressed() {
        // popBackStack returns false when the flow's back stack has nothing left to pop.
        if (!navController.popBackStack()) {
            navigatorLazy.value.finishFaqFlow()
        }
    }

    override fun onCreateGraph(graph: NavGraph): Bundle =
        Bundle().apply {
            putBoolean("isCategoryDetailed", safeArgs.isCategoryDetailed)
            putParcelable("topicItem", safeArgs.topicItem)
        }
}
