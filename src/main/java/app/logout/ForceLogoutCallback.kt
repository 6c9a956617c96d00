/*
 * Forces logout on the given activity, doing nothing when it is null.
 */
package app.logout

import ru.sylavan.app.presentation.AppActivity

object ForceLogoutCallback : (AppActivity?) -> Unit {
    override fun invoke(activity: AppActivity?) {
        activity?.forceLogout()
    }
}
