/*
 * Navigation callback that opens ToPeldaLia with the receiving method selected in the app context,
 * passing true as the second argument.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

class OpenPeldaLiaAction(
    private val onNavigate: Function1<CommonNavigation, Unit>,
    private val appContext: AppContext?,
) : () -> Unit {
    override fun invoke() {
        // If appContext is null or returns null, HYPERMARKET is used instead.
        val selected = appContext?.getSelectedReceivingMethod() ?: SelectedReceivingMethod.HYPERMARKET
        onNavigate.invoke(CommonNavigation.ToPeldaLia(selected, true))
    }
}
