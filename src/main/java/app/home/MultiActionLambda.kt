@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.showSnackMessage
import ru.sylavan.app.presentation.main.general.home.HomeFragment
import ru.sylavan.app.presentation.model.BackMessage
import ru.sylavan.app.presentation.syvidor.operations.OperationsFragment
import androidx.compose.foundation.text.selection.SelectionManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.SendChannel

class MultiActionLambda(
    private val `fragment`: Any,
    private val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val `backMessage` = it
        val `isInProgress` = it
        when (variant) {
            0 -> {
                val bm = backMessage as BackMessage
                val resId = bm.messageResId
                // Shows a success snack only when showing is requested and a message resource is
                // present; otherwise nothing is shown.
                if (bm.needToShow && (resId != null)) {
                    (fragment as HomeFragment).binding.recycler.showSnackMessage((resId), (R.color.successColor))
                }
                return Unit
            }
            1 -> {
                // compareAndSet lets this branch send at most once while the global snapshot
                // manager's sent flag stays true, even across calls.
                val sent = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
                    .getDeclaredField("sent").apply { isAccessible = true }.get(null) as AtomicBoolean
                if (sent.compareAndSet(false, true)) {
                    @Suppress("UNCHECKED_CAST")
                    (fragment as SendChannel<Unit>).trySend(Unit)
                }
                return Unit
            }
            2 -> {
                val dataBloc = isInProgress as Boolean
                (fragment as OperationsFragment).controller.isNeedShowProgress = dataBloc
                (fragment as OperationsFragment).controller.buildList()
                return Unit
            }
            else -> {
                // Any other variant expects a Boolean: the selection's touch mode.
                val enabled = isInProgress as Boolean
                (fragment as SelectionManager).isInTouchMode = enabled
                return Unit
            }
        }
    }
}
