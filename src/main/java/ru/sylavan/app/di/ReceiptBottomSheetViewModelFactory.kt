/*
 * Creates ReceiptBottomSheetViewModel from the first two injection parameters, in order, followed
 * by three dependencies resolved by type from the Koin scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.order.detail.receipt.ReceiptBottomSheetViewModel

internal object ReceiptBottomSheetViewModelFactory : Function2<Scope, ParametersHolder, ReceiptBottomSheetViewModel> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): ReceiptBottomSheetViewModel {
        return ReceiptBottomSheetViewModel(params.component1(), params.component2(), scope.get(), scope.get(), scope.get())
    }
}
