/*
 * Callback that sets fromSelectPurchaseMethod on the item, posts it as the selected store and pops
 * the back stack; observers receive the posted value asynchronously.
 */
package ru.sylavan.app.presentation.auth.selectstore

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.model.ShortStoreItem

class SelectStoreDismissAltLambda(
    private val item: ShortStoreItem,
    private val fragment: SelectStoreFragment
) : Function0<Unit> {
    override fun invoke() {
        item.fromSelectPurchaseMethod = true
        fragment.storeViewModel.selectedStore.postValue(item)
        fragment.findNavController().popBackStack()
    }
}
