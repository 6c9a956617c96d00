/*
 * Replays a NotificationBadgeLayout call with the stored layout, icon, text and action modifiers
 * plus the label.
 */
package pridetec

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class LayoutComposable(private val modifier: Modifier,
    private val iconModifier: Modifier,
    private val textModifier: Modifier,
    private val actionModifier: Modifier,
    private val label: String,
    private val changed: Int) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        comp: Composer,
        chg: Int
    ) {
        // The forwarded Composer is used, while the Int argument is ignored; the stored changed
        // value is sent with its lowest bit set to force recomposition.
        NotificationBadgeLayout(modifier, iconModifier, textModifier, actionModifier, label, comp, updateChangedFlags(changed or 1))
    }
}
