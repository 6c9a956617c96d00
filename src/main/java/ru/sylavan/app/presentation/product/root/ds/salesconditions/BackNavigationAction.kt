/*
 * Click handler for the sales-conditions sheet. It records a button-click analytics event with the
 * sheet's product and screen, then asks for back navigation.
 */
package ru.sylavan.app.presentation.product.root.ds.salesconditions

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(
    private val sheet: SalesConditionsBottomSheetDS,
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        with(sheet) {
            viewModel.trackSalesConditionsClick(
                productId = productId,
                productName = productName,
                screenId = screenId
            )
        }
        onNavigate.invoke(CommonNavigation.Back)
    }
}
