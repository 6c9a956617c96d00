/*
 * When the view is clicked, shows the bonus warning bottom sheet in the variant saying that bonus
 * consumption is unavailable.
 */
package app.order.listeners2

import android.view.View
import ru.sylavan.app.presentation.order.root.OrderBottomSheetFragment
import ru.sylavan.app.presentation.order.root.dialog.bonuses_warning.BonusesWarningBottomSheetDS
import ru.sylavan.app.presentation.order.root.dialog.bonuses_warning.BonusesWarningVariant

/**
 * "Списать бонусы недоступно"
 */
class BonusesUnavailableClickListener(
    private val fragment: OrderBottomSheetFragment
) : View.OnClickListener {

    /**
     * The clicked view is ignored. The sheet goes into the order fragment's child fragment
     * manager.
     */
    override fun onClick(v: View) = BonusesWarningBottomSheetDS.show(
        fragment.childFragmentManager,
        BonusesWarningVariant.BonusesConsumptionIsUnavailable
    )

}
