/*
 * A bottom-navigation flow fragment that hosts the more_flow_graph navigation graph and hands
 * empty CreationExtras to default view-model creation.
 */
package ru.sylavan.app.presentation.main.more

import androidx.lifecycle.viewmodel.CreationExtras
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.fragment.BaseBottomNavFlowFragment

class MoreFlowFragment : BaseBottomNavFlowFragment() {

    override val graphResId get() = R.navigation.more_flow_graph

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
}
