package addcard.screen

import kotlin.jvm.internal.Lambda

// Invokes the wrapped action; both modes behave the same.
class DispatchingAction(
    private val mode: Int,
    private val action: () -> Any?
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Every mode value runs the action, including 0.
        when (mode) {
            0 -> action.invoke()
            else -> action.invoke()
        }
    }
}
