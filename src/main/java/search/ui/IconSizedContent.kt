/*
 * Composable body that resolves the stored resource id through a helper. It passes the result,
 * together with the theme's regular orange, to another call, and skips that work when the composer
 * allows it.
 */
package search.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.theme.AppThemeLocal
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@OptIn(InternalComposeApi::class)
internal class IconSizedContent(
    private val iconRes: Int?,
    private val bits: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the changed mask ANDed with 0xb is exactly 2 and the composer reports
        // that skipping is allowed.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val painter = y3.e_2.b(iconRes, composer, bits and 0x70 or 8)
            composer.startReplaceableGroup(1551968104)
            val colors = composer.consume(AppThemeLocal.AppColorsKey)
            composer.endReplaceableGroup()
            d2.c2_2.b(
                painter,
                null,
                null,
                colors.regularOrange,
                composer,
                48,
                4
            )
        }
    }
}
