package onlineorder

import androidx.compose.runtime.MutableState
import okhttp3.internal.http2.Http2Connection
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

// kind picks which target the action runs on
internal class ScreenActionRunner(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Kind 0 returns true while no order detail has loaded yet.
        0 -> (target as OnlineOrderDetailFragment).viewModel.onlineOrderDetailData.value == null
        1 -> (target as FavoritesMainFragment).manuallyTrackScreenOpen()
        2 -> (target as PeldaLiaFragment).run {
            manuallyTrackScreenOpen()
            // Resets the flag so the change warning can be shown again.
            changeWarningShown = false
        }
        3 -> (target as MutableState<Boolean>).run { value = true }
        // writePing hands an IOException to the connection's failure path instead of propagating.
        else -> (target as Http2Connection).writePing(false, 2, 0)
    }
}
