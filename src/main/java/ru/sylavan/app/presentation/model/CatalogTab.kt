/*
 * Catalog tab of the main navigation, tied to the catalog menu item and tag.
 */
package ru.sylavan.app.presentation.model

import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.catalog.CatalogFlowFragment

class CatalogTab : TabItem() {

    override val itemId: Int = R.id.catalog
    override val tag: String = "CatalogTab"

    /**
     * The getter builds a new CatalogFlowFragment on each read.
     */
    override val fragment
        get() = CatalogFlowFragment()
}
