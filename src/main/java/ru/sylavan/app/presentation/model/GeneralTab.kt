/*
 * Bottom-tab entry for the general section, with a fixed tag and menu id, whose fragment getter
 * builds a new GeneralFlowFragment on each read.
 */
package ru.sylavan.app.presentation.model

import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.general.GeneralFlowFragment

class GeneralTab: TabItem() {

    override val tag: String = "GeneralTab"

    override val fragment: GeneralFlowFragment
        get() = GeneralFlowFragment()

    override val itemId: Int = R.id.general

}
