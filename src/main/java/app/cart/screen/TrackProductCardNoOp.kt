/*
 * Tracking callback that receives a cart product model and card data and records nothing;
 * CartScreenContent passes it as trackContentShown.
 */
package app.cart.screen

import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.LocalCartProductPickerModel
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.TrackProductCardData

object TrackProductCardNoOp : (LocalCartProductPickerModel, TrackProductCardData) -> Unit {
    override fun invoke(model: LocalCartProductPickerModel, data: TrackProductCardData) = Unit
}
