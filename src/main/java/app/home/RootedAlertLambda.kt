package app.home

import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.general.home.HomeFragment
import unnamed.AlertDialogFragment

class RootedAlertLambda(private val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // The dialog cannot be dismissed by back or an outside tap; only the OK button closes it.
        val params = AlertDialogFragment.Params(
            title = null,
            message = fragment.getString(R.string.rooted_alert_content),
            buttonText = fragment.getString(R.string.btn_ok),
            secondButtonText = null,
            isCancelable = false,
        )
        // Shown through the child fragment manager, so the dialog is tied to the fragment's
        // lifecycle.
        AlertDialogFragment.show(fragment.childFragmentManager, params)
    }
}
