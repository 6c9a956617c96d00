package ru.sylavan.app.presentation.product

import android.os.Bundle

import androidx.navigation.NavGraph
import androidx.navigation.fragment.navArgs

import org.koin.android.ext.android.inject

import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.fragment.BaseFlowFragment
import ru.sylavan.app.presentation.navigation.ProductNavigator

class ProductFlowFragment : BaseFlowFragment() {

    override val graphResId = R.navigation.product_flow_graph

    private val navArgs by navArgs<ProductFlowFragmentArgs>()

    private val productNavigator by inject<ProductNavigator>()

    /**
     * Back first pops inside the nested graph; only when nothing is left to pop does the whole
     * product flow close: inside another flow (a tab's) by going up there, else through the
     * navigator.
     */
    override fun onBackPressed() {
        if (navController.navigateUp()) return
        (parentFragment as? BaseFlowFragment)?.onBackPressed() ?: productNavigator.finishProductFlow()
    }

    /**
     * Keys must match the argument names in the product flow graph, since the start destination
     * reads them from this bundle.
     */
    override fun onCreateGraph(graph: NavGraph): Bundle = Bundle().apply {
        putSerializable("productParameters", navArgs.productParameters)
        putBoolean("isFromHome", navArgs.isFromHome)
    }
}
