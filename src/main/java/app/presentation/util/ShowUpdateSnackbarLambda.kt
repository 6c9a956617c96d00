/*
 * Shows a snackbar saying an update was downloaded, with an OK action.
 */
package app.presentation.util

import com.google.android.material.snackbar.Snackbar
import ru.sylavan.app.R
import ru.sylavan.app.databinding.AcAppBinding
import ru.sylavan.app.presentation.AppActivity

class ShowUpdateSnackbarLambda(val appActivity: AppActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val binding: AcAppBinding = appActivity.binding
        // An indefinite snackbar stays until its action or a dismissal.
        val snackbar = Snackbar.make(binding.rootView, appActivity.getString(R.string.update_downloaded_message), Snackbar.LENGTH_INDEFINITE)
        // Type 0 makes ClickListener cast this activity to AppActivity and call completeUpdate
        // when OK is tapped.
        snackbar.setAction(appActivity.getString(R.string.btn_ok), ClickListener(appActivity, 0))
        snackbar.show()
    }
}
