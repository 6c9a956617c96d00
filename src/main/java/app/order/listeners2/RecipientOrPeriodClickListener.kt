/*
 * Serves two unrelated clicks, selected by clickType: opening recipient selection from an order
 * fragment, or opening a period filter delegate's date picker. The caller must pass a target whose
 * type matches clickType.
 */
package app.order.listeners2

import android.view.View
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.delegates.PeriodFilterDelegate
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientBottomSheetFragment

/**
 * Два обработчика нажатий:
 * - Получатель в заказе
 * - Фильтр пероида в ПИ
 */
class RecipientOrPeriodClickListener(
    private val target: Any,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only 0 (CLICK_RECEPIENT) picks the recipient branch. Any other value casts target to
        // PeriodFilterDelegate and throws ClassCastException if it is not one.
        when (clickType) {
            CLICK_RECEPIENT -> {
                val typedTarget = target as BaseOrderBottomSheetFragment<*>
                SelectRecipientBottomSheetFragment.show(
                    typedTarget.childFragmentManager,
                    onOpen = { typedTarget.manuallyTrackScreenOpen() }
                )
            }

            else -> {
                val typedTarget = target as PeriodFilterDelegate
                // Calls the lambda that the delegate holds at the moment of the click.
                typedTarget.openDataPickerClickListener.invoke()
            }
        }
    }

    companion object {
        const val CLICK_RECEPIENT = 0
    }
}
