/*
 * Holds the titled product groups for the basket-changes sheet; the state counts as inconsistent
 * while the groups are null.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds

import ru.sylavan.app.designsystem.mvi.CommonUiState
import ru.sylavan.app.domain.model.LocalProduct

data class BasketChangesUiState(
    val groupProducts: List<Pair<String, List<LocalProduct>>>? = null,
) : CommonUiState {
    override fun isInconsistent(): Boolean =
        groupProducts == null
}
