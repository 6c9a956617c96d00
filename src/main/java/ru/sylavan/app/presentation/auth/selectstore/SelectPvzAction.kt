/*
 * Sets fromSelectPurchaseMethod on the item before passing it to onSelectPvz, so the view model
 * receives it already flagged.
 */
package ru.sylavan.app.presentation.auth.selectstore

import ru.sylavan.app.presentation.model.ShortStoreItem

class SelectPvzAction(
    private val item: ShortStoreItem,
    private val fragment: SelectStoreFragment
) : () -> Unit {

    override fun invoke() {
        item.fromSelectPurchaseMethod = true
        fragment.storeViewModel.onSelectPvz(item)
    }

}
