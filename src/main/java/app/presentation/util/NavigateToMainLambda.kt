/*
 * Ignores its Unit argument and asks the activity's navigator for the main flow with reset.
 */
package app.presentation.util

import ru.sylavan.app.presentation.AppActivity

class NavigateToMainLambda(val appActivity: AppActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        appActivity.navigator.navigateToMainFlowWithReset()
    }
}
