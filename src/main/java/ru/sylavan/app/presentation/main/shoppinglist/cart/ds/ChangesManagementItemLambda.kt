/*
 * Emits a ChangesManagementItem with fixed text and confirm and cancel callbacks that do nothing.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.runtime.Composable

internal val ChangesManagementItemLambda: @Composable () -> Unit = {
    ChangesManagementItem(
        text = "aowfkowafk",
        onConfirm = {},
        onCancel = {},
    )
}
