package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

// Navigate to the receiving-method picker. Prefers the current selected
// receiving method, falling back to HYPERMARKET when none is set.
private class NavigateToPeldaLia(
    private val onNavigate: (CommonNavigation) -> Unit,
    private val appContext: AppContext?,
) : () -> Unit {
    /**
     * A null appContext or unset method falls back to HYPERMARKET; the second argument is always
     * true.
     */
    override fun invoke() = onNavigate(
        CommonNavigation.ToPeldaLia(
            appContext?.getSelectedReceivingMethod() ?: SelectedReceivingMethod.HYPERMARKET,
            true
        )
    )
}
