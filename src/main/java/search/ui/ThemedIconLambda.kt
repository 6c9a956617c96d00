/*
 * Composable body that picks regular orange when the alternate flag is set and regular grey
 * otherwise. It then passes the stored value and that color to another call. Each branch reads the
 * theme colors inside its own keyed replaceable group, so flipping the flag switches between two
 * distinct groups.
 */
package search.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.theme.AppThemeLocal
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@OptIn(InternalComposeApi::class)
internal class ThemedIconLambda(
    private val useAlternateColor: Boolean,
    private val modifier: h3.d_2,
    private val changedBits: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // As in the other content lambdas, the group is skipped only when the changed mask ANDed
        // with 0xb equals 2 and the composer permits skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val color = if (useAlternateColor) {
                composer.startReplaceableGroup(1603778811)
                composer.startReplaceableGroup(1551968104)
                val colors = composer.consume(AppThemeLocal.AppColorsKey)
                composer.endReplaceableGroup()
                val regularOrange = colors.regularOrange
                composer.endReplaceableGroup()
                regularOrange
            } else {
                composer.startReplaceableGroup(1603778885)
                composer.startReplaceableGroup(1551968104)
                val colors = composer.consume(AppThemeLocal.AppColorsKey)
                composer.endReplaceableGroup()
                val regularGrey = colors.regularGrey
                composer.endReplaceableGroup()
                regularGrey
            }
            // The caller's bits for the stored value are lifted into the first slot and ORed with
            // 0x30. For example, 0x1C00000 shr 21 is 0xE, giving 0x3E.
            d2.c2_2.b(modifier, null, null, color, composer, changedBits shr 21 and 0xe or 0x30, 4)
        }
    }
}
