/*
 * Click handler that opens PeldaLia with the receiving method selected in the app context. It
 * falls back to HYPERMARKET when the context is null or returns no method.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

class PeldaLiaAction(
    private val onNavigate: (CommonNavigation) -> Unit,
    private val context: AppContext?
) : () -> Unit {

    override fun invoke() {
        val method = context?.getSelectedReceivingMethod()
            ?: SelectedReceivingMethod.HYPERMARKET
        val ToPeldaLia = CommonNavigation.ToPeldaLia(
            receivingMethod = method
        )
        onNavigate(
            ToPeldaLia
        )
    }
}
