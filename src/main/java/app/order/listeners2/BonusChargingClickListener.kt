/*
 * On each click, passes the charge switch's current checked state and the bonus amount fixed when
 * the listener was built to the order view model's toggleBonusesCharging.
 */
package app.order.listeners2

import android.view.View
import ru.sylavan.app.databinding.FrOrderBinding
import ru.sylavan.app.presentation.order.root.OrderBottomSheetFragment

class BonusChargingClickListener(
    private val orderFragment: OrderBottomSheetFragment,
    private val binding: FrOrderBinding,
    private val bonusesAmount: Double,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        orderFragment.viewModel.toggleBonusesCharging(
            binding.chargeSwitch.isChecked,
            bonusesAmount,
        )
    }
}
