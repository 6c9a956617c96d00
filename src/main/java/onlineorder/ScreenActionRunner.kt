package onlineorder

import androidx.compose.runtime.MutableState
import java.io.IOException
import ql.e_2
import ru.sylavan.app.presentation.auth.solmetec.qiuck.QuickRegistrationFragmentDS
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
        3 -> QuickRegistrationFragmentDS.quickRegistrationScreenLambda5(target as MutableState<Boolean>, true)
        else -> {
            val pl = target as e_2
            // An IOException here is passed to c instead of propagating.
            try {
                pl.y.i(2, 0, false)
            } catch (e: IOException) {
                pl.c(e)
            }
        }
    }
}
