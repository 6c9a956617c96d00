/*
 * Opens receiving-method selection with the first two arguments null and the received boolean as
 * the third.
 */
package app.presentation.util

import ru.sylavan.app.presentation.AppActivity

class NavigateToReceivingLambda(val appActivity: AppActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        appActivity.navigator.navigateToReceivingMethodSelection(null, null, value)
    }
}
