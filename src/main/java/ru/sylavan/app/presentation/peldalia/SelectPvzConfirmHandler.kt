package ru.sylavan.app.presentation.peldalia

import ru.sylavan.app.domain.model.context.Store
import ru.sylavan.app.presentation.peldalia.selectstore.SelectStoreDialog

/**
 * Обработчик выбора пункта выдачи в [SelectStoreDialog]: аналогичен
 * [SelectHypermarketConfirmHandler], но запоминает магазин как выбранный ПВЗ.
 */
class SelectPvzConfirmHandler(
    private val fragment: PeldaLiaFragment,
) : Function2<Store, SelectStoreDialog, Unit> {

    override fun invoke(store: Store, dialog: SelectStoreDialog) {
        // Order matches the hypermarket handler: skip flag, lock store, assign, continue, then
        // dismiss.
        fragment.viewModel.skipStore = true
        store.dontChange = true
        // Only selectedPvz changes; selectedHypermarket keeps its previous value.
        fragment.viewModel.selectedPvz.value = store
        fragment.viewModel.onContinueClicked(false)
        // Dismissed last so the dialog stays open if an earlier step throws.
        dialog.dismiss()
    }
}
