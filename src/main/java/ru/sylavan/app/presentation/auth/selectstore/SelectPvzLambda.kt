/*
 * Callback that sets fromSelectPurchaseMethod on the item before handing it to the view model's
 * onSelectPvz.
 */
package ru.sylavan.app.presentation.auth.selectstore

import ru.sylavan.app.presentation.model.ShortStoreItem

class SelectPvzLambda(private val item: ShortStoreItem, private val fragment: SelectStoreFragment) :
    Function0<Unit> {
    override fun invoke() {
        item.fromSelectPurchaseMethod = true
        fragment.storeViewModel.onSelectPvz(item)
    }
}
