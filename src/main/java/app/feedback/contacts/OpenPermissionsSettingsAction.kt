/*
 * A callback taking an activity that opens the app's permission settings screen, using the held
 * fragment's context rather than the activity it is passed.
 */
package app.feedback.contacts

import ru.sylavan.app.extension.android.content.openPermissionsSettings
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.feedback.ds.EnterMessageFragmentDS

class OpenPermissionsSettingsAction(
    private val fragment: EnterMessageFragmentDS,
) : (AppActivity) -> Unit {
    override fun invoke(activity: AppActivity) {
        fragment.requireContext().openPermissionsSettings()
    }
}
