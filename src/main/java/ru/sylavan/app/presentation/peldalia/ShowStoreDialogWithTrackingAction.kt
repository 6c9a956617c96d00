/*
 * Logs the attention-continue event for the CHOICE_PURCHASE screen, then opens the store selection
 * dialog for the given store, confirming the choice as a PVZ.
 */
package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.context.Store
import ru.sylavan.app.presentation.peldalia.selectstore.SelectStoreDialog

class ShowStoreDialogWithTrackingAction(private val fragment: PeldaLiaFragment, private val store: Store) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            // This goes straight to the view model, not through trackChangeMethodBSEvent as the
            // hypermarket variant does.
            viewModel.trackPeldaLiaEvent(eventName = "delivery_attention_continue", ecomScreen = EcomScreen.CHOICE_PURCHASE)
            SelectStoreDialog.show(this.childFragmentManager, store, ScreenOpenTrackingTask(this), SelectPvzConfirmHandler(this))
        }
    }
}
