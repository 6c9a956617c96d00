package ru.sylavan.app.presentation.model

import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.general.GeneralFlowFragment

/**
 * Bottom tab for the general section, matched to the menu item R.id.general.
 */
class GeneralTab: TabItem() {

    override fun getTag(): String = "GeneralTab"

    override fun getFragment(): GeneralFlowFragment = GeneralFlowFragment()

    override fun getItemId(): Int = R.id.general

}
