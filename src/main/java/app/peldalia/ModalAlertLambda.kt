package app.peldalia

import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.modalalert.ModalAlertFragment

class ModalAlertLambda(private val fragment: PeldaLiaFragment) : Function1<Boolean, Unit> {
    override fun invoke(p0: Boolean) {
        // The alert is shown only when the value is true; false is ignored.
        if (p0) {
            ModalAlertFragment.show(fragment.childFragmentManager)
        }
    }
}
