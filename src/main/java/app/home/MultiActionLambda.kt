package app.home

import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.showSnackMessage
import ru.sylavan.app.presentation.main.general.home.HomeFragment
import ru.sylavan.app.presentation.model.BackMessage
import ru.sylavan.app.presentation.syvidor.operations.OperationsFragment
import u3.a2_2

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
                // compareAndSet lets this branch call b at most once while the flag stays true,
                // even across calls.
                if (a2_2.b.compareAndSet(false, true)) {
                    (fragment as jk.b_2).b(Unit)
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
                // Any other variant expects a Boolean and passes it to l.
                val enabled = isInProgress as Boolean
                (fragment as z1.e1_2).l(enabled)
                return Unit
            }
        }
    }
}
