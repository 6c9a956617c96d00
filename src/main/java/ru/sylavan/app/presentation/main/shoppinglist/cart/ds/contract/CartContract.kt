/*
 * Defines the cart screen's MVI contract: a marker side-effect type, navigation with a single
 * catalog destination, and the immutable UI state snapshot.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract

import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.data.model.response.BrataVex
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.designsystem.mvi.CommonUiState
import ru.sylavan.app.domain.model.CartBannerTapeEntity
import ru.sylavan.app.domain.model.CartGroupUIModel
import ru.sylavan.app.domain.model.order.Chips
import ru.sylavan.app.domain.model.order.Summary

interface CartContract {

    interface CartSideEffect : CommonSideEffect

    sealed class CartNavigation : CommonNavigation {
        object ToCatalog : CartNavigation()
    }

    /**
     * Every field has a default, so UiState() yields empty collections, null optional values and
     * isFirstOpening set to true.
     */
    data class UiState(
        val isFirstOpening: Boolean = true,
        val isUserLoggedIn: Boolean? = null,
        val productsGrouped: Collection<CartGroupUIModel> = emptyList(),
        val bannerTape: CartBannerTapeEntity? = null,
        val appliedPromocodes: Collection<String> = emptyList(),
        val chips: Collection<Chips> = emptyList(),
        val summary: Summary? = null,
        val brataVex: List<BrataVex>? = null,
        val overweight: Float? = null,
        val overweightMessage: String? = null,
        val nonReplaceableData: NonReplaceableData? = null,
        val commonItemsStateClose: String = "",
    ) : CommonUiState {
        /**
         * Inconsistency depends only on summary: the default UiState() is inconsistent, and
         * supplying any summary makes it consistent whatever the other fields hold.
         */
        override fun isInconsistent(): Boolean = summary == null
    }

}
