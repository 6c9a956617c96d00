/*
 * Stores every argument of one ShoppingListBottomPanel call, so the Compose runtime can make that
 * call again later with a composer it supplies.
 */
package ys

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.main.shoppinglist.cart.ShoppingListBottomPanel

// Recomposition entry: re-runs the bottom panel with the forced-change flag set.
class ShoppingListBottomPanelLambda(
    private val modifier: Modifier,
    private val title: String,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Arguments are passed back in the order they were captured. Only changed is altered: bit
        // 0 is set before updateChangedFlags, so 0 becomes 1 and 6 becomes 7. defaults is passed
        // as captured.
        ShoppingListBottomPanel(
            modifier,
            title,
            onPrimaryClick,
            onSecondaryClick,
            onDeleteClick,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
