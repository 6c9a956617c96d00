/*
 * Chooses a click action by actionType. With 0, target is the order bottom sheet and its
 * navigation back stack is popped. With any other value, target is an EmailVerificationDelegate
 * and its click listener runs.
 */
package app.order.listeners2

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.EmailVerificationDelegate
import ru.sylavan.app.presentation.order.root.OrderBottomSheetFragment

class OrderClickListener(
    private val target: Any,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // The cast throws ClassCastException if target does not match actionType.
                val orderFragment = target as OrderBottomSheetFragment
                NavHostFragment.findNavController(orderFragment).popBackStack()
            }
            else -> {
                val delegate = target as EmailVerificationDelegate
                delegate.clickListener.invoke()
            }
        }
    }
}
