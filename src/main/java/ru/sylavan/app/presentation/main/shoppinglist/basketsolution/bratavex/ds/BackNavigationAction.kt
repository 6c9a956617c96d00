/*
 * A callable that runs the bottom sheet's finish listener, if one is set, and then requests back
 * navigation.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(
    private val bottomSheet: BasketChangesBottomSheetDS,
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        bottomSheet.onFinishListener?.invoke()
        onNavigate(CommonNavigation.Back)
    }

}
