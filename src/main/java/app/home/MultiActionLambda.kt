/*
 * Runs one of four unrelated actions on an untyped target, picked by variant: a success snackbar
 * on the home list, a one-shot signal on a channel, a progress refresh of the operations list, or
 * a switch of selection touch mode. The suppression lets the file reach internal Compose members.
 * Each branch casts the target and the argument to the types it needs, so a pair that does not
 * match throws ClassCastException.
 */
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
    private val target: Any,
    private val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (variant) {
            0 -> {
                val backMessage = argument as BackMessage
                val resId = backMessage.messageResId
                // Both conditions must hold. A message marked for showing but with a null resource
                // id shows nothing.
                if (backMessage.needToShow && (resId != null)) {
                    (target as HomeFragment).binding.recycler.showSnackMessage(resId, R.color.successColor)
                }
                return Unit
            }
            // The field is read through reflection and is static, hence get(null). If the class or
            // the field is absent, Class.forName or getDeclaredField throws before anything is
            // sent.
            1 -> {
                // compareAndSet lets this branch send at most once while the global snapshot
                // manager's sent flag stays true, even across calls.
                val sent = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
                    .getDeclaredField("sent").apply { isAccessible = true }.get(null) as AtomicBoolean
                if (sent.compareAndSet(false, true)) {
                    // trySend never suspends, and its result is not checked.
                    @Suppress("UNCHECKED_CAST")
                    (target as SendChannel<Unit>).trySend(Unit)
                }
                return Unit
            }
            2 -> {
                // The flag is set before buildList is called, so the rebuilt list already sees the
                // new isNeedShowProgress value.
                val isInProgress = argument as Boolean
                (target as OperationsFragment).controller.isNeedShowProgress = isInProgress
                (target as OperationsFragment).controller.buildList()
                return Unit
            }
            else -> {
                // Any other variant expects a Boolean: the selection's touch mode.
                val enabled = argument as Boolean
                (target as SelectionManager).isInTouchMode = enabled
                return Unit
            }
        }
    }
}
