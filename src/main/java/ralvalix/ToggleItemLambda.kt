/*
 * Builds a toggle through g1_2.a with end padding and colours from c1_2.b, skipping the work when
 * the change flags show nothing new.
 */
package ralvalix

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import theme.AppTheme
import d2.c1_2
import d2.d1_2
import d2.g1_2
import app.theme.AppPaddings

class ToggleItemLambda(
    private val trackColor: Long,
    private val value: Boolean,
    private val onValueChange: (Boolean) -> Unit,
    private val mActiveCount: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skip when the inputs have not changed since the last composition
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(
                end = AppPaddings.endPadding,
            )
            // Theme colour n fills three of the slots, and the captured trackColor comes last.
            val colors = c1_2.b(
                d1_2.a(p1),
                AppTheme.b(p1).m,
                AppTheme.b(p1).n,
                AppTheme.b(p1).n,
                AppTheme.b(p1).a,
                AppTheme.b(p1).n,
                trackColor
            )
            // Infix calls bind left to right, so this is (mActiveCount shr 3) and 0x70; for
            // example, 128 gives 16.
            g1_2.a(value, onValueChange, modifier, false, colors, p1, mActiveCount shr 3 and 0x70)
        }
    }
}
