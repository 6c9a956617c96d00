/*
 * Defines the immutable state of the shopping list screen. It holds the error, login status, list
 * data, grouped products, totals and the skeleton and last-updated flags.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import app.deeplink.AppError
import java.time.LocalDateTime
import ru.sylavan.app.designsystem.mvi.CommonUiState
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.shopping_list.ListHeaderItem
import ru.sylavan.app.domain.model.shopping_list.TotalListInfoItem

interface ShoppingListContract {

    /**
     * Every field has a default, so UiState() is the starting state: showSkeleton is true, data
     * fields are null and inconsistent is false. undoneWithDepartments pairs a string with its
     * product list, and doneProducts are kept apart.
     */
    data class UiState(
        val error: AppError.TrackingError? = null,
        val isUserLoggedIn: Boolean? = null,
        val listData: ShoppingList? = null,
        val showSkeleton: Boolean = true,
        val canShowLastUpdatedBlockInfo: Boolean = false,
        val lastLastUpdatedBlockInfo: LocalDateTime? = null,
        val listHeaderItem: ListHeaderItem? = null,
        val undoneWithDepartments: List<Pair<String, List<ShoppingListProduct>>>? = null,
        val doneProducts: List<ShoppingListProduct>? = null,
        val rawProductList: List<ShoppingListProduct>? = null,
        val totalListInfoItem: TotalListInfoItem? = null,
        val commonItemsStateClose: String = "",
        val inconsistent: Boolean = false,
    ) : CommonUiState {
        /**
         * Exposes the inconsistent flag, so code typed against CommonUiState can check it without
         * knowing this class.
         */
        override fun isInconsistent(): Boolean = inconsistent
    }
}
