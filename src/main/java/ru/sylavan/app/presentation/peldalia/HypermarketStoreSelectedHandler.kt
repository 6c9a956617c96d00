/*
 * Handles a store confirmed in the store dialog by making it the selected hypermarket in the view
 * model, continuing without a network connection, then closing the dialog.
 */
package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.context.Store
import ru.sylavan.app.presentation.peldalia.selectstore.SelectStoreDialog

class HypermarketStoreSelectedHandler(private val fragment: PeldaLiaFragment) : Lambda<Unit>(2), Function2<Store, SelectStoreDialog, Unit> {
    override fun invoke(store: Store, dialog: SelectStoreDialog) {
        with(fragment) {
            viewModel.skipStore = true
            // Both flags are set before the store is published, so observers that check
            // dontChange, such as the store observers in this package, already see it when the
            // value arrives.
            store.dontChange = true
            viewModel.selectedHypermarket.value = store
            viewModel.onContinueClicked(hasNetworkConnection = false)
            dialog.dismiss()
        }
    }
}
