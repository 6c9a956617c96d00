/*
 * Sorts a cart change response after a batch update into one of three fixed outcomes, each
 * carrying the snackbar options to show.
 */
package ru.sylavan.app.presentation.model.cart

import ru.sylavan.app.data.model.CartChangedResponse
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions

sealed class BatchUpdateConditionsInformer(val options: SnackBarMessageOptions) {

    object SUCCESS : BatchUpdateConditionsInformer(SnackBarMessageOptions.ALL_PRODUCT_ADDED_TO_ORDER_SUCCESSFUL)

    object PARTIAL_SUCCESS : BatchUpdateConditionsInformer(SnackBarMessageOptions.PARTIALLY_ADDED_ITEMS_TO_ORDER)

    object FAIL : BatchUpdateConditionsInformer(SnackBarMessageOptions.ITEMS_ARE_NOT_ADDED_TO_ORDER)

    companion object {
        fun CartChangedResponse.getBatchUpdateConditionsInformer(): BatchUpdateConditionsInformer {
            // When conditionsDiff is non-empty, an empty result gives FAIL and a non-empty one
            // gives PARTIAL_SUCCESS. A null or empty diff gives SUCCESS.
            return if (!conditionsDiff.isNullOrEmpty()) {
                if (result.isEmpty()) FAIL
                else PARTIAL_SUCCESS
            } else SUCCESS
        }
    }
}
