package ru.sylavan.app.presentation.main.general

import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.fragment.BaseBottomNavFlowFragment

/**
 * Flow of the GENERAL bottom tab; its graph starts at the home page.
 */
class GeneralFlowFragment : BaseBottomNavFlowFragment() {

    override val graphResId: Int
        get() = R.navigation.general_flow_graph
}
