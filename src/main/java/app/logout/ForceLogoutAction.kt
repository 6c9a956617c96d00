/*
 * Asks the given activity to force logout; a null activity does nothing.
 */
package app.logout

import ru.sylavan.app.presentation.AppActivity

object ForceLogoutAction : (AppActivity?) -> Unit {
    override fun invoke(activity: AppActivity?) {
        activity?.forceLogout()
    }
}
