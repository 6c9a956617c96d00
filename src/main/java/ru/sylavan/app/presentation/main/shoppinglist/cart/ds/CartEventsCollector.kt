/*
 * Connects the cart to one fragment result and three view-model events. collect registers a result
 * listener for the replaceables sheet and three observers, all bound to ds.viewLifecycleOwner, so
 * they stop with that lifecycle. Each observer routes its event to a handler that receives the
 * same CartFragmentDS.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import android.os.Build
import android.os.Bundle
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver

class CartEventsCollector(private val ds: CartFragmentDS) {
    fun collect() {
        // The same key string is checked again in onReplaceablesResult; if the two strings differ,
        // the listener still fires but no refresh is requested.
        ds.childFragmentManager.setFragmentResultListener("ReplaceablesManagementBottomSheetBSResult", ds.viewLifecycleOwner) { requestKey, bundle -> onReplaceablesResult(ds, requestKey, bundle) }

        ds.viewModel.addToOrderDialogErrorEvent.observe(ds.viewLifecycleOwner, EventObserver(AddToOrderErrorHandler(ds)))
        ds.viewModel.clearCartWithNotificationsEvent.observe(ds.viewLifecycleOwner, EventObserver(ClearCartNotificationsHandler(ds)))
        ds.viewModel.onAddToOrderClickEvent.observe(ds.viewLifecycleOwner, EventObserver(AddToOrderClickHandler(ds)))
    }

    companion object {
        /**
         * Получает результат из ReplaceablesManagementBottomSheet
         * и после этого запрашивает обновление
         */
        fun onReplaceablesResult(ds: CartFragmentDS, s: String, bundle: Bundle) {
            if (s == "ReplaceablesManagementBottomSheetBSResult") {
                // Android 13 (TIRAMISU) added the class-typed getParcelableArrayList overload;
                // older versions only have the untyped one, which is deprecated from 13 on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelableArrayList("ReplaceablesManagementBottomSheetBSResultItems", NonReplaceableSettingsItemRequest::class.java)
                } else {
                    bundle.getParcelableArrayList<NonReplaceableSettingsItemRequest>("ReplaceablesManagementBottomSheetBSResultItems")
                }
                ds.viewModel.onRefreshClick()
            }
        }
    }
}
