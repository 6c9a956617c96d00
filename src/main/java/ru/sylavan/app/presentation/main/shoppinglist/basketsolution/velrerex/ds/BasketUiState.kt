/*
 * Holds the basket solution shown in the sheet; the state counts as inconsistent until a non-null
 * solution is set.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds

import ru.sylavan.app.designsystem.mvi.CommonUiState
import ru.sylavan.app.domain.model.context.BasketSolutionModel

data class BasketUiState(
    val basketSolution: BasketSolutionModel? = null,
) : CommonUiState {
    override fun isInconsistent(): Boolean = basketSolution == null
}
