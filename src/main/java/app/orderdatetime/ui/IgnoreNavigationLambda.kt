/*
 * A navigation handler that ignores every CommonNavigation it receives, for callers that must
 * supply a handler.
 */
package app.orderdatetime.ui

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class IgnoreNavigationLambda : Function1<CommonNavigation, Unit> {
    override fun invoke(commonNavigation: CommonNavigation) = Unit

    companion object {
        val instance: IgnoreNavigationLambda = IgnoreNavigationLambda()
    }
}
