/*
 * Records the attention-continue event through the fragment, then opens the store selection dialog
 * for the given store with hypermarket confirmation.
 */
package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.context.Store
import ru.sylavan.app.presentation.peldalia.selectstore.SelectStoreDialog

class ShowHypermarketDialogAction(private val fragment: PeldaLiaFragment, private val store: Store) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            trackChangeMethodBSEvent("delivery_attention_continue")
            // The dialog is shown on the child fragment manager, with screen-open tracking as one
            // callback and hypermarket confirmation as the other.
            SelectStoreDialog.show(this.childFragmentManager, store, ScreenOpenTrackingAction(this), SelectHypermarketConfirmHandler(this))
        }
    }
}
