/*
 * Acts as one no-argument callback shared by three screens, casting fragment by kind at each call,
 * so a mismatched kind throws ClassCastException; the chosen call's result is returned as Any.
 */
package onlineorder

import androidx.fragment.app.Fragment
import ru.sylavan.app.presentation.auth.solmetec.qiuck.QuickRegistrationFragmentDS
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

// kind picks the screen: 0 online order detail, 1 choice purchase, otherwise quick registration
internal class ScreenActionLauncher(private val kind: Int, private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (fragment as OnlineOrderDetailFragment).viewModel.requestOrderDetail()
        // Passes a fixed event name, where MultiActionHandler forwards its caller's string.
        1 -> (fragment as PeldaLiaFragment).trackChangeMethodBSEvent("delivery_attention_continue")
        else -> (fragment as QuickRegistrationFragmentDS).manuallyTrackScreenOpen()
    }
}
