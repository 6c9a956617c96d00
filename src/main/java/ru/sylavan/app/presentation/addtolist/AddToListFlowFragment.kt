/*
 * Hosts the add-to-list navigation graph as a flow fragment, and ends the whole flow through the
 * injected navigator only when back is pressed with nothing left to pop.
 */
package ru.sylavan.app.presentation.addtolist

import androidx.annotation.NavigationRes
import org.koin.android.ext.android.inject
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.fragment.BaseFlowFragment
import ru.sylavan.app.presentation.navigation.AddToListNavigator

class AddToListFlowFragment : BaseFlowFragment() {

    private val addToListNavigator: AddToListNavigator by inject()

    override fun onBackPressed() {
        // popBackStack returns false when the graph's stack cannot be popped further.
        if (navController.popBackStack()) return
        addToListNavigator.finishAddToListFlow()
    }

    @get:NavigationRes
    override val graphResId: Int get() = R.navigation.add_to_list_flow_graph
}
