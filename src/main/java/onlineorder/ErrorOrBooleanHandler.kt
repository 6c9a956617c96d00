package onlineorder

import androidx.compose.runtime.MutableState
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

// kind 0 shows a fullscreen error, any other kind updates the quick registration state
internal class ErrorOrBooleanHandler(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 expects an ErrorEvent, and any other kind expects a Boolean with a
            // MutableState target. A mismatch throws ClassCastException.
            0 -> (target as OnlineOrderDetailFragment).showFullscreenError(value as ErrorEvent)
            else -> (target as MutableState<Boolean>).value = value as Boolean
        }
    }
}
