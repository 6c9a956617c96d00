/*
 * Ignores its Unit argument and sends the activity's navigator to hard update.
 */
package app.presentation.util

import ru.sylavan.app.presentation.AppActivity

class NavigateToHardUpdateLambda(val appActivity: AppActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        appActivity.navigator.navigateToHardUpdate()
    }
}
