/*
 * Shows the modal alert in the fragment's child fragment manager when called with true; false does
 * nothing.
 */
package app.peldalia

import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.modalalert.ModalAlertFragment

class ModalAlertLambda(private val fragment: PeldaLiaFragment) : Function1<Boolean, Unit> {
    override fun invoke(shouldShow: Boolean) {
        if (shouldShow) {
            ModalAlertFragment.show(fragment.childFragmentManager)
        }
    }
}
