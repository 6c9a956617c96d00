/*
 * Opens a search-result product list for an optional action id and role tab, with an empty toolbar
 * title and analytics name.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import kotlinx.parcelize.Parcelize
import ru.sylavan.app.data.model.request.FilterRoleTab

@Parcelize
class TallaRioParameters(val actionId: String?, val roleTab: FilterRoleTab?) : ProductListParameters() {
    override val type: Type
        get() = Type.SEARCH_RESULT
    override val toolbarTitle: String
        get() = ""
    override val categoryNameForAnalytics: String
        get() = ""
}
