/*
 * Keeps the state of a bottom sheet where each product can be marked non-replaceable, then loads
 * those products through CartInteractor and sends the chosen flags back. getInfoFromCart stores
 * the scenario, fetches a preview list and publishes it with isChoosedAll into uiState. The
 * select-all, reset and toggle methods then rebuild that list with copies. onApplyClick turns the
 * list into request items: for Cart and Checkout it saves them and closes the sheet on success,
 * and for the order scenarios it only passes them to the callback. onRefreshClick reloads nothing
 * until getInfoFromCart has run once.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

import app.deeplink.AppError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.sylavan.app.data.model.response.NonReplaceableItemDomain
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest
import ru.sylavan.app.data.model.response.NonReplaceableSettingsRequest
import ru.sylavan.app.data.model.response.toNonReplaceableItemDomain
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.shoppinglist.CartInteractor

class ReplaceablesManagementBottomSheetViewModelDS(
    override val analyticsInteractor: AnalyticsInteractor,
    private val cartInteractor: CartInteractor
) : BaseComposeViewModelDS() {

    /**
     * Only this class writes the state; the UI reads it through the read-only uiState below.
     */
    private val _uiState = MutableStateFlow(ReplaceablesManagementUIState())
    val uiState: StateFlow<ReplaceablesManagementUIState> = _uiState.asStateFlow()

    /**
     * Set by getInfoFromCart so onRefreshClick can repeat the same load; it stays null until the
     * first load.
     */
    private var scenario: ReplaceablesManagementScenario? = null

    /**
     * Returns a lambda rather than a value, so the check reads whatever state is current when the
     * base class calls it.
     */
    override fun isFullscreenError(): () -> Boolean = {
            _uiState.value.isInconsistent()
        }

    /**
     * Marks every item as non-replaceable and sets isChoosedAll directly. With a null list it stays
     * null and only the flag changes.
     */
    fun checkAllProduct() {
        val newBasketProductsState = _uiState.value.basketProductPreviewResponse
            ?.map {
                it.copy(isNonReplaceable = true)
            }

        _uiState.update {
            it.copy(
                basketProductPreviewResponse = newBasketProductsState,
                isChoosedAll = true
            )
        }
    }

    /**
     * Mirrors checkAllProduct: every flag becomes false and isChoosedAll is cleared, while a null
     * list stays null.
     */
    fun uncheckAllProduct() {
        val newBasketProductsState = _uiState.value.basketProductPreviewResponse
            ?.map {
                it.copy(isNonReplaceable = false)
            }

        _uiState.update {
            it.copy(
                basketProductPreviewResponse = newBasketProductsState,
                isChoosedAll = false
            )
        }
    }

    /**
     * A null list gives false, and a null flag fails the == true test, so an item never set counts
     * as unselected. For example, [true, null] gives false. An empty list gives true because all
     * on an empty list is true.
     */
    private fun List<NonReplaceableItemDomain>?.areAllChoosed(): Boolean {
        return this?.map { it.isNonReplaceable }?.all { it == true } ?: false
    }

    /**
     * Only the item with the matching id is flipped; a null flag counts as false, so the first tap
     * sets it to true. isChoosedAll is recomputed from the new list so the select-all control
     * follows single toggles.
     */
    fun onCheckedChangeProductReview(basketProductPreviewResponse: NonReplaceableItemDomain) {
        val newBasketProductsState = _uiState.value.basketProductPreviewResponse
            ?.map {
                return@map if (it.id == basketProductPreviewResponse.id) {
                    it.copy(isNonReplaceable = !(it.isNonReplaceable ?: false))
                } else {
                    it
                }
            }

        _uiState.update {
            it.copy(
                basketProductPreviewResponse = newBasketProductsState,
                isChoosedAll = newBasketProductsState.areAllChoosed()
            )
        }
    }

    /**
     * In both branches the request maps a null id to an empty string, drops items whose id is null
     * or blank, and sends a null flag as false; a null list produces an empty request.
     */
    fun onApplyClick(
        scenario: ReplaceablesManagementScenario,
        onResult: (ArrayList<NonReplaceableSettingsItemRequest>) -> Unit
    ) {
        when (scenario) {
            ReplaceablesManagementScenario.Cart,
            ReplaceablesManagementScenario.Checkout -> {
                // The save runs inside launchLoadingErrorJob. Navigation back happens before
                // onResult receives an ArrayList copy of the request. A false result only shows a
                // snackbar and leaves the sheet open.
                launchLoadingErrorJob(
                    block = {
                        val request = _uiState.value.basketProductPreviewResponse
                            ?.map { NonReplaceableSettingsItemRequest(it.id.orEmpty(), it.isNonReplaceable ?: false) }
                            ?.filterNot { it.productId.isNullOrBlank() } ?: emptyList()

                        cartInteractor.setBasketNonReplaceableProducts(NonReplaceableSettingsRequest(request))
                            .also { isSuccess ->
                                if (isSuccess) {
                                    navigateTo(CommonNavigation.Back)
                                    onResult(ArrayList(request))
                                } else {
                                    showSnackbar(CommonSideEffect.SnackBar.UNEXPECTED_ERROR_SNACKBAR)
                                }
                            }
                    }
                )
            }

            is ReplaceablesManagementScenario.UpdateOrderDetails,
            is ReplaceablesManagementScenario.UpdateOrderProducts -> {
                // Nothing is sent to CartInteractor here; the built request goes straight to
                // onResult and the sheet is not closed by this method.
                val request = _uiState.value.basketProductPreviewResponse
                    ?.map { NonReplaceableSettingsItemRequest(it.id.orEmpty(), it.isNonReplaceable ?: false) }
                    ?.filterNot { it.productId.isNullOrBlank() } ?: emptyList()
                onResult(ArrayList(request))
            }
        }
    }

    fun getInfoFromCart(scenario: ReplaceablesManagementScenario) {
        // Stored before branching so a later refresh repeats exactly this scenario.
        this.scenario = scenario

        when (scenario) {
            ReplaceablesManagementScenario.Cart,
            ReplaceablesManagementScenario.Checkout -> {
                // After the list is published, the trailing elvis shows a fullscreen error when
                // the list is null or no item is active. lastOrNull serves only as a presence
                // check, and its result is not used.
                launchLoadingErrorJob(
                    block = {
                        val itemsList =
                            cartInteractor.getBasketProductsPreview()?.map { it.toNonReplaceableItemDomain() }

                        _uiState.update {
                            it.copy(
                                basketProductPreviewResponse = itemsList,
                                isChoosedAll = itemsList.areAllChoosed()
                            )
                        }

                        itemsList?.lastOrNull { it.isActive } ?: showFullscreenError(AppError.TrackingError.ImportTrackingError.DEFAULT)
                    }
                )
            }

            is ReplaceablesManagementScenario.UpdateOrderDetails,
            is ReplaceablesManagementScenario.UpdateOrderProducts -> {
                // Without known non-replaceable items, the error is shown and no preview request
                // is made.
                launchLoadingErrorJob(
                    block = {
                        val nonReplaceableItems = scenario.nonReplaceableItemslist
                        if (nonReplaceableItems.isNullOrEmpty()) {
                            showFullscreenError(AppError.TrackingError.ImportTrackingError.DEFAULT)
                        } else {
                            // A null orderId is sent as -1, and the known items go along as the
                            // request body.
                            val itemsList = cartInteractor.getBasketProductsPreview(
                                orderId = scenario.orderId ?: -1,
                                request = NonReplaceableSettingsRequest(nonReplaceableItems)
                            )?.map { it.toNonReplaceableItemDomain() }

                            _uiState.update {
                                it.copy(
                                    basketProductPreviewResponse = itemsList,
                                    isChoosedAll = itemsList.areAllChoosed()
                                )
                            }
                            // Same check as the cart branch: a null list or one with no active
                            // item ends in the fullscreen error.
                            itemsList?.lastOrNull { it.isActive } ?: showFullscreenError(AppError.TrackingError.ImportTrackingError.DEFAULT)
                        }
                    }
                )

            }
        }
    }

    /**
     * Re-runs the last load with the remembered scenario, and does nothing if getInfoFromCart was
     * never called.
     */
    override fun onRefreshClick() {
        scenario?.let { getInfoFromCart(it) }
    }

    //region Analytics section
    fun trackOkBtnClick(screen: EcomScreen) {
        // The map holds the button id, and the readable button name is added to it as a second
        // pair.
        analyticsInteractor.track(
            eventName = "button_click",
            params = mapOf("button_id" to "apply") + Pair("button_name", "\u041f\u0440\u0438\u043c\u0435\u043d\u0438\u0442\u044c"),
            screenId = screen
        )
    }

    /**
     * Reports the select-all button with the same event name as the apply button, and only
     * button_id tells the two apart.
     */
    fun trackActionButtonSelectAll(screenId: EcomScreen) {
        analyticsInteractor.track(
            eventName = "button_click",
            params = mapOf("button_id" to "select_all") + Pair("button_name", "\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0432\u0441e"),
            screenId = screenId
        )
    }

    /**
     * Reports the reset button in the same shape as the other button events.
     */
    fun trackActionButtonReset(screenId: EcomScreen) {
        analyticsInteractor.track(
            eventName = "button_click",
            params = mapOf("button_id" to "reset") + Pair("button_name", "\u0421\u0431\u0440\u043e\u0441\u0438\u0442\u044c"),
            screenId = screenId
        )
    }

    /**
     * isChecked chooses switch_on or switch_off, and a null product id or name is sent as an empty
     * string so each key is always present.
     */
    fun trackCheckbox(productId: String?, productName: String?, isChecked: Boolean, screen: EcomScreen) {
        analyticsInteractor.track(
            eventName = "checkbox_click",
            params = mapOf(
                "interaction_type" to if (isChecked) "switch_on" else "switch_off",
                "product_id" to (productId ?: ""),
                "product_name" to (productName ?: ""),
            ),
            screenId = screen
        )
    }
    //endregion

}
