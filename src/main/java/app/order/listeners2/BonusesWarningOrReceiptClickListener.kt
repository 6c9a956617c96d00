/*
 * One class serves two kinds of click, chosen by clickType: a bonus warning sheet or an action
 * supplied by the caller. The target's type must match clickType, because it is cast at click
 * time.
 */
package app.order.listeners2

import android.view.View
import ru.sylavan.app.presentation.order.root.OrderBottomSheetFragment
import ru.sylavan.app.presentation.order.root.dialog.bonuses_warning.BonusesWarningBottomSheetDS
import ru.sylavan.app.presentation.order.root.dialog.bonuses_warning.BonusesWarningVariant

/**
 * Обработчики нажатий:
 * - "Списать бонусы недоступно"
 * - Открытие чека заказа
 */
class BonusesWarningOrReceiptClickListener(
    private val target: Any,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only 0 (CLICK_BONUSES_WARNING) shows the warning. Any other value, such as 1, runs
        // target as a function.
        when (clickType) {
            CLICK_BONUSES_WARNING -> {
                // Throws ClassCastException on click if target is not an OrderBottomSheetFragment.
                val typedTarget = target as OrderBottomSheetFragment
                BonusesWarningBottomSheetDS.show(
                    typedTarget.childFragmentManager,
                    BonusesWarningVariant.NoBonusIsAvailable
                )
            }
            else -> {
                // Throws ClassCastException if target is not a no-argument function.
                val typedTarget = target as () -> Unit
                typedTarget.invoke()
            }
        }
    }

    companion object {
        const val CLICK_BONUSES_WARNING = 0
    }
}
