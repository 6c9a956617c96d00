/*
 * Passes the screen's state and callbacks on to the fragment's DeliveryAddressScreen without
 * changing them.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import androidx.compose.runtime.Composable
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.context.Address

@Composable
public fun DeliveryAddressesScreenWrapper(
    fragment: DeliveryAddressFragmentDS,
    model: DeliveryAddressFragmentDS.DeliveryAddressesUIModel,
    isLoading: Boolean,
    error: AppError?,
    sideEffects: Flow<CommonSideEffect>,
    onBackPressed: () -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
    onAddressAdd: () -> Unit,
    onAddressEdit: (Address) -> Unit,
    onAddressDelete: (Address) -> Unit
) {
    // The arguments are passed by position. onAddressEdit and onAddressDelete have the same type,
    // so reordering the target's parameters would silently swap them.
    fragment.DeliveryAddressScreen(model, isLoading, error, sideEffects, onBackPressed, onNavigate, onAddressAdd, onAddressEdit, onAddressDelete)
}
