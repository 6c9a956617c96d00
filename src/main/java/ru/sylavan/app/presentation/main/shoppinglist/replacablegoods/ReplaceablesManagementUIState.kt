/*
 * UI state for the replaceables sheet, holding the item list and a select-all flag.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

import ru.sylavan.app.data.model.response.NonReplaceableItemDomain
import ru.sylavan.app.designsystem.mvi.CommonUiState

data class ReplaceablesManagementUIState(
    val basketProductPreviewResponse: List<NonReplaceableItemDomain>? = null,
    val isChoosedAll: Boolean = false
) : CommonUiState {
    /**
     * A null list and an empty list are both reported as inconsistent.
     */
    override fun isInconsistent(): Boolean =
        basketProductPreviewResponse.isNullOrEmpty()
}
