/*
 * True only while storeItems holds null; an empty list gives false.
 */
package app.presentation.selectstore

import ru.sylavan.app.presentation.auth.selectstore.SelectStoreFragment

final class StoreItemsEmptyCheck(val fragment: SelectStoreFragment) : Function0<Boolean> {
    public override operator fun invoke(): Boolean = fragment.storeViewModel.storeItems.value == null
}
