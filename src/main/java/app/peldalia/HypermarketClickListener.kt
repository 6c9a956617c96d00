/*
 * Click handler whose kind picks the behaviour: kind 0 opens store selection from a
 * PeldaLiaFragment for the selected hypermarket, and any other kind dismisses a
 * ListActionBottomSheet.
 */
package app.peldalia

import android.view.View
import androidx.fragment.app.Fragment
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ListActionBottomSheet

class HypermarketClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The fragment's runtime type must match the kind, or the cast throws.
            0 -> {
                (fragment as PeldaLiaFragment).apply {
                    // When no hypermarket is selected, the id argument becomes the string "null",
                    // because toString runs on the null id.
                    viewModel.skipSelection = true
                    (appNavigator).navigateToSelectStore(
                        false,
                        viewModel.selectedHypermarket.value?.id.toString(),
                        null,
                        false,
                        screenId,
                    )
                }
            }
            else -> {
                (fragment as ListActionBottomSheet).dismiss()
            }
        }
    }
}
