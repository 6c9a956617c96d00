/*
 * Stores the modifier, the three strings, the info callback and both flag words of one
 * ShoppingListTotal call, so the runtime can repeat that call with a new composer.
 */
package ys

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.main.shoppinglist.cart.ShoppingListTotal

// Recomposition entry: re-runs the total block with the forced-change flag set.
class ShoppingListTotalLambda(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val value: String,
    private val onInfoClick: (String) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // changed or 1 turns an even value such as 4 into 5 and leaves an odd value such as 3
        // unchanged. defaults is passed as captured.
        ShoppingListTotal(
            modifier,
            title,
            subtitle,
            value,
            onInfoClick,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
