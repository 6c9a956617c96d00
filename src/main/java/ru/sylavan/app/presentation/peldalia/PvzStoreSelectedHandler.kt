/*
 * Handles a store confirmed in the store dialog by making it the selected PVZ, continuing without
 * a network connection, then closing the dialog.
 */
package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.context.Store
import ru.sylavan.app.presentation.peldalia.selectstore.SelectStoreDialog

class PvzStoreSelectedHandler(private val fragment: PeldaLiaFragment) : Lambda<Unit>(2), Function2<Store, SelectStoreDialog, Unit> {
    override fun invoke(store: Store, dialog: SelectStoreDialog) {
        with(fragment) {
            // skipStore and dontChange are set before the store is published, so observers see
            // them when the value arrives.
            viewModel.skipStore = true
            store.dontChange = true
            viewModel.selectedPvz.value = store
            viewModel.onContinueClicked(hasNetworkConnection = false)
            dialog.dismiss()
        }
    }
}
