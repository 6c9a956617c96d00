/*
 * Turns the incoming models into header-and-products pairs for the dialog, and raises a one-shot
 * event when submit is pressed.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex

import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.BrataVexModel
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.SingleLiveEvent

class BasketChangesViewModel() : BaseViewModel() {

    val finishDialog = SingleLiveEvent<Unit>()
    val productsGrouped = SingleLiveEvent<List<Pair<String, List<LocalProduct>>>>()

    fun onSubmitClicked() {
        finishDialog.call()
    }

    fun start(brataVexModel: List<BrataVexModel>?) {
        // Models with null products are dropped, and a null input gives an empty list. For
        // example, three models where one has null products give two pairs.
        productsGrouped.postValue(brataVexModel?.mapNotNull { model -> model.products?.let { products -> model.diffGroupName to products } }.orEmpty())
    }

}
