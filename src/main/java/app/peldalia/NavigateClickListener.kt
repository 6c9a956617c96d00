/*
 * Click handler whose kind picks the action: kind 0 opens store selection for the selected pvz of
 * a PeldaLiaFragment, and any other kind forwards the click to the bottom sheet's onActionClicked.
 */
package app.peldalia

import android.view.View
import androidx.fragment.app.Fragment
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ListActionBottomSheet

/**
 * Kind 0 needs a PeldaLiaFragment; any other kind needs a ListActionBottomSheet, or the cast
 * throws.
 */
class NavigateClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (fragment as PeldaLiaFragment).apply {
                    // Unlike HypermarketClickListener, this passes the selected pvz id and true as
                    // the fourth argument. When no pvz is selected, the id is the string "null".
                    viewModel.skipSelection = true
                    (appNavigator).navigateToSelectStore(
                        false,
                        viewModel.selectedPvz.value?.id.toString(),
                        null,
                        true,
                        screenId
                    )
                }
            }
            else -> {
                (fragment as ListActionBottomSheet).onActionClicked()
            }
        }
    }
}
