/*
 * Draws the drawable via c2_2.b with the theme's regularGrey colour, skipping the work when
 * nothing changed.
 */
package ralvalix

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import d2.c2_2
import app.theme.AppThemeLocal

class ThemedPreviewLambda(
    private val drawable: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skip when the inputs have not changed since the last composition
        if ((p2 and 11) == 2 && p1.skipping) {
            // For example, p2 = 2 gives 2 and 11 = 2, so a skipping composer jumps past the group.
            // p2 = 3 gives 3 and draws again.
            p1.skipToGroupEnd()
        } else {
            val painter = painterResource(drawable, p1, 8)
            p1.startReplaceableGroup(1551968104)
            val colors = p1.consume(AppThemeLocal.AppColorsKey)
            p1.endReplaceableGroup()
            c2_2.b(painter, null, null, colors.regularGrey, p1, 48, 4)
        }
    }
}
