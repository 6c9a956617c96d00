/*
 * Shows a message dialog with the rooted-alert text, a single OK button, no title and cancelable
 * set to false. The dialog is hosted in the home fragment's child fragment manager, and the Unit
 * argument is ignored.
 */
package app.home

import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.general.home.HomeFragment
import ru.sylavan.app.presentation.base.dialog.MessageDialog

class RootedAlertLambda(private val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val params = MessageDialog.Params(
            title = null,
            message = fragment.getString(R.string.rooted_alert_content),
            primary = fragment.getString(R.string.btn_ok),
            secondary = null,
            cancelable = false,
        )
        MessageDialog.show(fragment.childFragmentManager, params)
    }
}
