/*
 * Defines the tab with a fixed tag and the R.id.more item id, and supplies its fragment.
 */
package ru.sylavan.app.presentation.model

import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.more.MoreFlowFragment

class MoreTab : TabItem() {
    override val tag: String = "MoreTab"
    override val itemId: Int = R.id.more

    /**
     * Each read of this getter constructs a new MoreFlowFragment, so no instance is kept.
     */
    override val fragment: MoreFlowFragment
        get() = MoreFlowFragment()
}
