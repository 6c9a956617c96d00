/*
 * Hosts a nested navigation graph for the stores screens and picks its start screen from the
 * navigation argument. Back presses go first to the nested navigation controller, and the flow is
 * closed through the stores navigator only when nothing is left to pop.
 */
package ru.sylavan.app.presentation.stores

import android.os.Bundle

import androidx.navigation.fragment.navArgs

import androidx.navigation.NavGraph

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.sylavan.app.R
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.fragment.BaseFlowFragment
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.navigation.StoresNavigator
import ru.sylavan.app.presentation.stores.model.StoresDest

class StoresFlowFragment() : BaseFlowFragment() {

    /**
     * Parsed lazily from the fragment arguments on first access, through fromBundle, which throws
     * if startDestination is missing or null.
     */
    private val navArgs: StoresFlowFragmentArgs by navArgs()

    private val activityViewModel by activityViewModel<AppActivityViewModel>()
    private val viewModel by viewModel<StoresFlowViewModel>()

    private val appNavigator by inject<AppNavigator>()
    private val storesNavigator by inject<StoresNavigator>()

    /**
     * Resource id of the nested graph whose start destination onCreateGraph replaces.
     */
    override val graphResId: Int = R.navigation.stores_flow_graph

    /**
     * Maps the enum argument to a destination id; for example STORE_DETAILED makes R.id.store the
     * start. The when is an expression with no else branch, so it must cover every StoresDest
     * value to compile.
     */
    override fun onCreateGraph(graph: NavGraph): Bundle? {
        // The nested graph starts at the screen requested by the caller
        val startDestination = when (navArgs.startDestination) {
            StoresDest.STORES_LIST ->
                R.id.stores_list
            StoresDest.STORE_DETAILED ->
                R.id.store
        }
        graph.setStartDestination(startDestination)
        return null
    }

    override fun onBackPressed() {
        // Leave the whole flow only when the nested navigation has nothing to go back to
        if (navController.popBackStack()) return
        // Reached only when popBackStack returned false, meaning the nested stack had no entry
        // left to pop.
        storesNavigator.finishStoresFlow()
    }

    companion object {
        /**
         * Key under which the start destination travels in the arguments; it matches the key
         * string used by StoresFlowFragmentArgs.
         */
        const val ARG_START_DEST = "startDestination"
    }
}
