/*
 * Action that looks up the unavailable-products bottom sheet among the fragment's child fragments
 * and dismisses it.
 */
package app.peldalia

import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.welvanex.bottomsheet.UnavailableProductsBottomSheetDS

class DismissUnavailableProductsAction(
    private val fragment: PeldaLiaFragment
) : () -> Unit {

    override fun invoke() {
        val bottomSheet =
            UnavailableProductsBottomSheetDS.getFragment(fragment.childFragmentManager)
        // If no such sheet is found, the lookup gives null and nothing happens.
        bottomSheet?.dismiss()
    }
}
