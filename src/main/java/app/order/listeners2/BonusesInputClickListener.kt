/*
 * Opens the bonus-input bottom sheet when the bonus consumption block is clicked, handing it the
 * balance, the maximum and the already submitted quantities from the given BonusesConsume.
 */
package app.order.listeners2

import android.view.View
import ru.sylavan.app.data.model.response.order.BonusesConsume
import ru.sylavan.app.presentation.order.root.OrderBottomSheetFragment
import ru.sylavan.app.presentation.order.root.dialog.bonuses_input.BonusesInputBottomSheetDS

/**
 * Обработчик нажатия на блок со списанием бонусов
 */
class BonusesInputClickListener(
    private val fragment: OrderBottomSheetFragment,
    private val bonuses: BonusesConsume
) : View.OnClickListener {
    /**
     * The sheet is shown through the order fragment's child fragment manager, so it belongs to
     * that fragment.
     */
    override fun onClick(v: View) = BonusesInputBottomSheetDS.show(
        fragment.childFragmentManager,
        bonuses.balance,
        bonuses.maxQuantity,
        bonuses.submittedQuantity
    )
}
