/*
 * Supplies a one-argument CommonNavigation callback that returns Unit without using its argument.
 * Callers share the single NO_OP instance, built with arity 1.
 */
package app.welvanex.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * [CommonNavigation] handler that ignores every navigation.
 */
class NoOpNavigationHandler(arity: Int) : Lambda<Unit>(arity), Function1<CommonNavigation, Unit> {
    override fun invoke(commonNavigation: CommonNavigation): Unit = Unit

    companion object {
        /** Shared instance. */
        @JvmField
        val NO_OP: NoOpNavigationHandler = NoOpNavigationHandler(1)
    }
}
