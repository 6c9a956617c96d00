/*
 * Serves as the confirm callback of the store dialog, updating the fragment's view model and then
 * closing the dialog.
 */
package ru.sylavan.app.presentation.peldalia

import ru.sylavan.app.domain.model.context.Store
import ru.sylavan.app.presentation.peldalia.selectstore.SelectStoreDialog

/**
 * Обработчик выбора гипермаркета в [SelectStoreDialog]: запоминает магазин,
 * продолжает оформление и закрывает диалог.
 */
class SelectHypermarketConfirmHandler(
    private val fragment: PeldaLiaFragment,
) : Function2<Store, SelectStoreDialog, Unit> {

    override fun invoke(store: Store, dialog: SelectStoreDialog) {
        // All three state changes happen before onContinueClicked, so the continue flow already
        // sees skipStore, the dontChange flag and the new hypermarket. The dialog is dismissed
        // last.
        fragment.viewModel.skipStore = true
        store.dontChange = true
        fragment.viewModel.selectedHypermarket.value = store
        fragment.viewModel.onContinueClicked(false)
        dialog.dismiss()
    }
}
