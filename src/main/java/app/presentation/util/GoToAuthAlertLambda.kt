/*
 * Shows the auth alert on the activity's fragment manager, passing NavigateToAuthLambda as its
 * callback.
 */
package app.presentation.util

import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert

class GoToAuthAlertLambda(val appActivity: AppActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        goToAuthAlert(appActivity.supportFragmentManager, null, NavigateToAuthLambda(appActivity))
    }
}
