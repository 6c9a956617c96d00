/*
 * Observer that ignores its argument and copies lastSelectedItemType into selectedItemType,
 * including a null value.
 */
package app.peldalia

import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class SyncSelectedItemTypeObserver(private val fragment: PeldaLiaFragment) :
    (Void?) -> Unit {

    override fun invoke(nothing: Void?) {
        fragment.viewModel.selectedItemType.value =
            fragment.viewModel.lastSelectedItemType.value
    }
}
